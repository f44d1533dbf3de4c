/*
 * Runs a membership purchase screen. On start it asks the presenter for the offered goods and
 * fills the info and order-detail panels from the first price entry and the first two rights. It
 * also stores the goods id and count for the later pay request. Tapping the pay layout asks for a
 * WeChat prepay order, which is sent as a PayReq through the WeChat SDK, and the order id is saved
 * to MMKV. A "paySuccess" string on EventBus then triggers a result check, whose success shows the
 * success panel, records the member level and posts a follow-up event.
 */
package com.jalritec.nine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.MemberListNewBean;
import com.jalritec.nine.bean.WeChatPayBean;
import com.jalritec.nine.mvp.contract.IMemberContract;
import com.jalritec.nine.mvp.presenter.MemberPresenter;
import com.jalritec.nine.util.L;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberByNewActivity extends BaseActivity implements IMemberContract.IMemberView {

    @BindView(R.id.view_member_info)
    ConstraintLayout viewMemberInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_friend_count)
    TextView tvFriendCount;
    @BindView(R.id.tv_shuffle_count)
    TextView tvShuffleCount;
    @BindView(R.id.left_small)
    TextView leftSmall;
    @BindView(R.id.right_small)
    TextView rightSmall;
    @BindView(R.id.view_member_detail)
    ConstraintLayout viewOrderDetail;
    @BindView(R.id.tv_money_detail)
    TextView tvMoneyDetail;
    @BindView(R.id.tv_month_detail)
    TextView tvMonthDetail;
    @BindView(R.id.tv_expire_detail)
    TextView tvExpireDetail;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view_member_by_success)
    ConstraintLayout viewMemberBySuccess;
    @InjectPresenter
    MemberPresenter memberPresenter;

    /**
     * Goods id taken from the latest member-list reply; it is only assigned in
     * getMemberListNewSuccess, so before that it is null when passed to requestPostWeChatPay.
     */
    private String memberId;
    /**
     * Count of the first price entry, parsed from its string form; stays 0 until the member list
     * has loaded.
     */
    private int count;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // Plays the slide-in-down animation for this activity; 0 gives no exit animation for the
        // screen underneath.
        overridePendingTransition(R.anim.activity_slide_in_down, 0);
        setContentView(R.layout.activity_member_by_new);
    }

    @Override
    protected void initViews() {
        // weChatPayResultEvent is an EventBus @Subscribe method, so it only receives pay-result
        // strings once this activity is registered with the bus.
        RegisterEventBus();

    }

    @Override
    protected void initData() throws Exception {
        // The loading indicator stays up until getMemberListNewSuccess or an error callback hides
        // it.
        showLoading();
        memberPresenter.requestGetMemberListNew();
    }

    /**
     * btn_allow swaps the info panel for the order-detail panel and shows the pay title and back
     * arrow; iv_back reverses exactly those four visibilities, and close or tv_got_it end the
     * screen.
     */
    @OnClick({R.id.btn_allow, R.id.layout_go_pay, R.id.close, R.id.iv_back, R.id.tv_got_it})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_allow:
                viewMemberInfo.setVisibility(View.GONE);
                viewOrderDetail.setVisibility(View.VISIBLE);
                tvPayTitle.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_back:
                viewMemberInfo.setVisibility(View.VISIBLE);
                viewOrderDetail.setVisibility(View.GONE);
                tvPayTitle.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
                break;
            case R.id.close:
            case R.id.tv_got_it:
                finish();
                break;
            case R.id.layout_go_pay:
                // Hidden again by postWeChatPaySuccess or postWeChatPayError.
                showLoading();
                memberPresenter.requestPostWeChatPay(memberId, count);
                break;
            default:
                break;
        }
    }

    @Override
    public void getMemberListNewSuccess(MemberListNewBean memberListNewBean) {
        hideLoading();
        // Only index 0 of the prices list is shown. For example, days 30 and priceAndroid 18 give
        // "30 <time label> | ¥18". An empty list throws IndexOutOfBoundsException here.
        tvTime.setText((memberListNewBean.getData().getGoods().getPrices().get(0).getDays() + " " + getString(R.string.new_member_explorer_time) + " | ¥" + memberListNewBean.getData().getGoods().getPrices().get(0).getPriceAndroid()));
        tvMoneyDetail.setText(memberListNewBean.getData().getGoods().getPrices().get(0).getPriceAndroid() + "");
        tvMonthDetail.setText(memberListNewBean.getData().getGoods().getPrices().get(0).getDays() + " " + getString(R.string.new_member_explorer_time));
        // A Chinese system language picks the Cn rights text and a year-first date; any other
        // language picks the En text and a day-first date.
        if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
            // Each rights text is split on newlines: part 0 goes to the large label and part 1 to
            // the small one under it. A text without a newline yields one part, so index 1 throws.
            String[] explorerRightFirst = memberListNewBean.getData().getGoods().getRights().get(0).getRightsTextCn().split("\n");
            String[] explorerRightSecond = memberListNewBean.getData().getGoods().getRights().get(1).getRightsTextCn().split("\n");
            tvFriendCount.setText(explorerRightFirst[0]);
            leftSmall.setText(explorerRightFirst[1]);
            tvShuffleCount.setText(explorerRightSecond[0]);
            rightSmall.setText(explorerRightSecond[1]);
            // The expire time is turned into a string and parsed as epoch milliseconds before
            // formatting as yyyy/MM/dd; a non-numeric value throws NumberFormatException.
            tvExpireDetail.setText("到期时间: " + TimeUtils.millis2String(Long.parseLong(memberListNewBean.getData().getGoods().getPrices().get(0).getExpireTime() + ""), new SimpleDateFormat("yyyy/MM/dd")));
        } else {
            String[] explorerRightFirst = memberListNewBean.getData().getGoods().getRights().get(0).getRightsTextEn().split("\n");
            String[] explorerRightSecond = memberListNewBean.getData().getGoods().getRights().get(1).getRightsTextEn().split("\n");
            tvFriendCount.setText(explorerRightFirst[0]);
            leftSmall.setText(explorerRightFirst[1]);
            tvShuffleCount.setText(explorerRightSecond[0]);
            rightSmall.setText(explorerRightSecond[1]);
            // Same conversion as the Chinese branch, but formatted day-first as dd/MM/yyyy.
            tvExpireDetail.setText("Expire On: " + TimeUtils.millis2String(Long.parseLong(memberListNewBean.getData().getGoods().getPrices().get(0).getExpireTime() + ""), new SimpleDateFormat("dd/MM/yyyy")));
        }
        // Kept for the pay request sent when layout_go_pay is tapped.
        memberId = memberListNewBean.getData().getGoods().getId();
        // A non-numeric count string throws NumberFormatException, leaving count at its previous
        // value.
        count = Integer.parseInt(memberListNewBean.getData().getGoods().getPrices().get(0).getCount());
    }

    @Override
    public void getMemberListNewError(Object error) {
        L.showErrorToast(error);
        hideLoading();
    }

    @Override
    public void postWeChatPaySuccess(WeChatPayBean weChatPayBean) {
        hideLoading();
        // The WeChat API object is created with the app id returned by the server, and every
        // PayReq field below is copied from the same reply.
        IWXAPI api = WXAPIFactory.createWXAPI(MemberByNewActivity.this, weChatPayBean.getData().getAppid());
        PayReq request = new PayReq();
        request.appId = weChatPayBean.getData().getAppid();
        request.partnerId = weChatPayBean.getData().getPartnerId();
        request.prepayId = weChatPayBean.getData().getPrepayId();
        request.packageValue = weChatPayBean.getData().getPackageValue();
        request.nonceStr = weChatPayBean.getData().getNoncestr();
        request.timeStamp = weChatPayBean.getData().getTimestamp();
        request.sign = weChatPayBean.getData().getSign();
        // The order id is saved before handing off to WeChat because weChatPayResultEvent reads it
        // back from MMKV after the payment round trip.
        MmkvUtils.put(CommonContent.ORDER_ID, weChatPayBean.getData().getOrderId());
        api.sendReq(request);
    }

    @Override
    public void postWeChatPayError(Object error) {
        hideLoading();
        L.showErrorToast(error);
    }

    /**
     * Runs on the main thread. Any string other than "paySuccess" is ignored, including the
     * "ADDED_FRIEND_SUCCESS_EVENT" this activity posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatPayResultEvent(String success) {
        if (success.equals("paySuccess")) {
            // No loading is shown here, although getWeChatPayResultSuccess calls hideLoading.
            memberPresenter.requestGetWeChatPayResult(MmkvUtils.getString(CommonContent.ORDER_ID));
        }
    }

    @Override
    public void getWeChatPayResultSuccess(BaseRequestBean baseRequestBean) {
        hideLoading();
        viewMemberBySuccess.setVisibility(View.VISIBLE);
        // Records the level "Explorer" under MEMBER_LEAVEL in MMKV once the server confirms
        // payment.
        MmkvUtils.put(CommonContent.MEMBER_LEAVEL, "Explorer");
        EventBus.getDefault().post("ADDED_FRIEND_SUCCESS_EVENT");
    }

    /**
     * Unlike the other error callbacks, this one only hides loading and shows no toast.
     */
    @Override
    public void getMemberListError(Object error) {
        hideLoading();
    }
}
