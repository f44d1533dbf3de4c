/*
 * Shows an order summary for a membership purchase and drives its WeChat payment. The member id,
 * month count, price and expiry come from the launching intent. A first-purchase badge appears
 * when no member level is stored. The pay button asks MemberPresenter for a prepay order, and
 * postWeChatPaySuccess turns it into a PayReq sent to WeChat. A "paySuccess" EventBus string then
 * triggers a result query using the order id saved in MMKV. A confirmed result opens
 * MemberBySuccessPopup.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.WeChatPayBean;
import com.jalritec.nine.mvp.contract.IMemberContract;
import com.jalritec.nine.mvp.presenter.MemberPresenter;
import com.jalritec.nine.ui.pup.MemberBySuccessPopup;
import com.jalritec.nine.ui.pup.WebPreviewPopup;
import com.jalritec.nine.util.BuriedPointUtils;
import com.jalritec.nine.util.L;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity implements IMemberContract.IMemberView {

    @BindView(R.id.iv_member_title)
    ImageView ivMemberTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_expire)
    TextView tvExpire;
    @BindView(R.id.iv_first)
    ImageView ivFirst;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    /**
     * String level id; "1" to "4" select the title image, and the same value goes into the pay
     * request and to the success popup.
     */
    private String memberId;
    @InjectPresenter
    MemberPresenter memberPresenter;
    private String money;
    /**
     * Months being bought; the default is 0 when the intent lacks it, which shows the singular
     * label.
     */
    private int count;
    /**
     * Epoch milliseconds held as a string; it is parsed with Long.parseLong, so it must be present
     * and numeric.
     */
    private String expireTime;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    protected void initViews() {
        // Registration lets weChatPayResultEvent receive the result string posted on the bus after
        // WeChat returns.
        RegisterEventBus();
        // An empty stored member level is read as a first purchase, so the first-time badge shows.
        if (TextUtils.isEmpty(MmkvUtils.getString(CommonContent.MEMBER_LEAVEL))) {
            ivFirst.setVisibility(View.VISIBLE);
        } else {
            ivFirst.setVisibility(View.GONE);
        }
        memberId = getIntent().getStringExtra("memberId");
        count = getIntent().getIntExtra("count", 0);
        money = getIntent().getStringExtra("money");
        expireTime = getIntent().getStringExtra("expireTime");
        initMemberTitle();
        tvMoney.setText(money);
        // For example, count 3 gives "3" followed by the plural months string, while 0 or 1 use
        // the singular string.
        if (count > 1) {
            tvMonth.setText(count + getString(R.string.member_by_activity_months));
        } else {
            tvMonth.setText(getString(R.string.member_by_activity_month));
        }
    }

    /**
     * A Chinese system language gets a year-first date and the _cn image variants, and any other
     * language gets a day-first date. An id outside "1" to "4" leaves the image as the layout set
     * it.
     */
    private void initMemberTitle() {
        if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
            tvExpire.setText(getString(R.string.order_detail_expires) + " " + TimeUtils.millis2String(Long.parseLong(expireTime), new SimpleDateFormat("yyyy/MM/dd")));
            switch (memberId) {
                case "1":
                    ivMemberTitle.setImageResource(R.mipmap.membership_img_supporter_cn);
                    break;
                case "2":
                    ivMemberTitle.setImageResource(R.mipmap.membership_img_explorer_cn);
                    break;
                case "3":
                    ivMemberTitle.setImageResource(R.mipmap.membership_img_adventurer_cn);
                    break;
                case "4":
                    ivMemberTitle.setImageResource(R.mipmap.membership_img_sensei_cn);
                    break;
            }
        } else {
            tvExpire.setText(getString(R.string.order_detail_expires) + " " + TimeUtils.millis2String(Long.parseLong(expireTime), new SimpleDateFormat("dd/MM/yyyy")));

            switch (memberId) {
                case "1":
                    ivMemberTitle.setImageResource(R.mipmap.membership_img_supporter);
                    break;
                case "2":
                    ivMemberTitle.setImageResource(R.mipmap.membership_img_explorer);
                    break;
                case "3":
                    ivMemberTitle.setImageResource(R.mipmap.membership_img_adventurer);
                    break;
                case "4":
                    ivMemberTitle.setImageResource(R.mipmap.membership_img_sensei);
                    break;
            }
        }
    }

    @Override
    protected void initData() throws Exception {

    }

    @OnClick({R.id.iv_back, R.id.layout_go_pay, R.id.tv_legal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_legal:
                Intent intentTerms = new Intent(this, WebPreviewPopup.class);
                intentTerms.putExtra("url", "https://api-dev.example/legal/terms-and-conditions.html");
                startActivity(intentTerms);
                break;
            case R.id.layout_go_pay:
                // Records an analytics event before the request. The loading indicator stays up
                // until postWeChatPaySuccess or postWeChatPayError hides it.
                BuriedPointUtils.buriedPoint("MP_pay");
                memberPresenter.requestPostWeChatPay(memberId, count);
                showLoading();
                break;
        }
    }

    @Override
    public void postWeChatPaySuccess(WeChatPayBean response) {
        hideLoading();
        // The API and every PayReq field take their values as-is from the server's prepay
        // response.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, response.getData().getAppid());
        PayReq request = new PayReq();
        request.appId = response.getData().getAppid();
        request.partnerId = response.getData().getPartnerId();
        request.prepayId = response.getData().getPrepayId();
        request.packageValue = response.getData().getPackageValue();
        request.nonceStr = response.getData().getNoncestr();
        request.timeStamp = response.getData().getTimestamp();
        request.sign = response.getData().getSign();
        // The order id is stored before the request is sent because weChatPayResultEvent reads it
        // back from storage, not from a field of this activity.
        MmkvUtils.put(CommonContent.ORDER_ID, response.getData().getOrderId());
        msgApi.sendReq(request);
    }

    @Override
    public void postWeChatPayError(Object error) {
        hideLoading();
        L.showErrorToast(error);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatPayResultEvent(String msg) {
        if (msg.equals("paySuccess")) {
            memberPresenter.requestGetWeChatPayResult(MmkvUtils.getString(CommonContent.ORDER_ID));
        }
    }

    @Override
    public void getWeChatPayResultSuccess(BaseRequestBean response) {
        hideLoading();
        Intent intent = new Intent(this, MemberBySuccessPopup.class);
        intent.putExtra("member", memberId);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void getMemberListError(Object error) {
        hideLoading();
    }

}
