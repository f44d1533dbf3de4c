/*
 * Lets the user buy a boost or a super boost for the friend whose id, name, avatar and time arrive
 * as intent extras, and pay for it through the WeChat SDK. initData asks the presenter for the
 * plan list, getBoostSuccess fills both plan cards from it, and taps on the cards, the allow
 * button and the pay buttons move the screen between choose, edit, preview and pay panels using
 * four boolean flags. Paying first posts an order through the presenter, then
 * postBoostWechatSuccess hands the signed request to WeChat and saves the order id. A "paySuccess"
 * EventBus string later triggers the result query, whose reply shows the success panel. The super
 * boost message draft is kept in MMKV until a paid result clears it.
 */
package com.jalritec.nine.activity;

import android.animation.Animator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.BoostListBean;
import com.jalritec.nine.bean.BoostWechatBean;
import com.jalritec.nine.mvp.contract.IMemberContract;
import com.jalritec.nine.mvp.presenter.MemberPresenter;
import com.jalritec.nine.util.BuriedPointUtils;
import com.jalritec.nine.util.L;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoostByActivity extends BaseActivity implements IMemberContract.IMemberView {

    @BindView(R.id.layout_boost)
    ConstraintLayout layoutBoost;
    @BindView(R.id.layout_supper_boost)
    ConstraintLayout layoutSupperBoost;
    @BindView(R.id.iv_boost)
    ImageView ivBoost;
    @BindView(R.id.tv_boost)
    TextView tvBoost;
    @BindView(R.id.tv_boost_price)
    TextView tvBoostPrice;
    @BindView(R.id.tv_boost_tag)
    TextView tvBoostTag;
    @BindView(R.id.iv_supper_boost)
    ImageView ivSupperBoost;
    @BindView(R.id.tv_supper_boost_1)
    TextView tvSupperBoost1;
    @BindView(R.id.tv_supper_boost_price)
    TextView tvSupperBoostPrice;
    @BindView(R.id.tv_supper_boost_tag)
    TextView tvSupperBoostTag;
    @BindView(R.id.btn_allow)
    TextView btnAllow;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.buy_tv_boost)
    TextView buyTvBoost;
    @BindView(R.id.buy_tv_supper_boost_1)
    TextView buyTvSupperBoost1;
    @BindView(R.id.buy_tv_boost_price)
    TextView buyTvBoostPrice;
    @BindView(R.id.buy_tv_supper_boost_price)
    TextView buyTvSupperBoostPrice;
    @BindView(R.id.buy_layout_boost)
    ConstraintLayout buyLayoutBoost;
    @BindView(R.id.buy_layout_supper_boost)
    ConstraintLayout buySupperBoost;
    @BindView(R.id.tv_info)
    TextView tvinfo;
    @BindView(R.id.view_boost_pay)
    ConstraintLayout viewBoostPay;
    @BindView(R.id.supper_edit)
    EditText editSupper;
    @BindView(R.id.view_choose_boost)
    ConstraintLayout viewChooseBoost;
    @BindView(R.id.view_supper_boost_edit)
    ConstraintLayout editLayoutSupperBoost;
    @BindView(R.id.supper_iv_user_icon)
    ImageView editSupperBoostIcon;
    @BindView(R.id.supper_tv_time)
    TextView editTvTime;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.view_supper_boost_edit_preview)
    ConstraintLayout viewSupperBoostEditPreview;
    @BindView(R.id.preview_tv_content)
    TextView previewTvContent;
    @BindView(R.id.view_boost_by_success)
    ConstraintLayout layoutBoostBySuccess;
    @BindView(R.id.preview_head_icon)
    ImageView previewHeadIcon;
    @BindView(R.id.by_success_supper_tv_time)
    TextView bySuccessSupperTvTime;
    @BindView(R.id.by_success_iv_user_icon)
    ImageView bySuccessIvUserIcon;
    @BindView(R.id.by_success_title)
    TextView bySuccessTitle;
    @BindView(R.id.tv_by_success_info)
    TextView tvBySuccessInfo;
    @BindView(R.id.lottie_boost_boom)
    LottieAnimationView boostBoom;
    @BindView(R.id.lottie_super_boost_preview)
    LottieAnimationView supperBoostPreview;
    @BindView(R.id.head_lottie)
    LottieAnimationView headLottie;

    /**
     * Selected plan. false means super boost is chosen, which is the state getBoostSuccess assumes
     * when it takes productId from data index 1; only changeBoostUI flips it.
     */
    boolean isBoost = false;
    /**
     * isEdit, isPreview and isDetail record which super boost step is on screen, so the back arrow
     * can step back one panel. The click handlers move the flag forward and iv_back moves it back.
     */
    boolean isEdit = false;
    boolean isPreview = false;
    boolean isDetail = false;
    /**
     * Last plan list from the presenter; null until getBoostSuccess runs, which is why the boost
     * card ignores taps before then.
     */
    private BoostListBean boostListBeanNow;
    private String headUrl;
    private String userName;
    private String friendId;
    private String time;
    /**
     * Product id sent with the pay request; changeBoostUI keeps it in step with the highlighted
     * card, index 0 of the list for boost and index 1 for super boost.
     */
    String productId;

    @InjectPresenter
    MemberPresenter memberPresenter;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.activity_slide_in_down, 0);
        setContentView(R.layout.activity_boost_by);
    }

    @Override
    protected void initViews() {
        // Registered first so the pay result string posted after WeChat returns can reach
        // weChatPayResultEvent.
        RegisterEventBus();
        headUrl = getIntent().getStringExtra("HeadUrl");
        userName = getIntent().getStringExtra("UserName");
        friendId = getIntent().getStringExtra("Id");
        time = getIntent().getStringExtra("Time");
        tvTime.setText(String.format(getContext().getResources().getString(R.string.boost_choose_time), time));
        editTvTime.setText(String.format(getContext().getResources().getString(R.string.boost_time), time));
        // The same avatar goes into the choose, edit, success and preview panels, each falling
        // back to the default profile image.
        GlideUtil.setHeadImage(BoostByActivity.this, headUrl, ivUserIcon, R.mipmap.profile_bg_default);
        GlideUtil.setHeadImage(BoostByActivity.this, headUrl, editSupperBoostIcon, R.mipmap.profile_bg_default);
        GlideUtil.setHeadImage(BoostByActivity.this, headUrl, bySuccessIvUserIcon, R.mipmap.profile_bg_default);
        GlideUtil.setHeadImage(BoostByActivity.this, headUrl, previewHeadIcon, R.mipmap.profile_bg_default);
        // The saved draft is restored before the watcher is attached, so this setText does not
        // write the same value straight back to MMKV.
        editSupper.setText(MmkvUtils.getString("SUPPER_BOOST_EDIT"));
        editSupper.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is stored so the draft survives closing the screen before payment;
                // getBoostWeChatPayResultSuccess empties it once an order is paid.
                MmkvUtils.put("SUPPER_BOOST_EDIT", s.toString());
            }
        });
        supperBoostPreview.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the super boost preview animation ends it is hidden, and the boom animation
                // follows after a 300 ms pause so the two do not overlap.
                supperBoostPreview.setVisibility(View.GONE);
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        boostBoom.playAnimation();
                    }
                }, 300);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    protected void initData() throws Exception {
        // The reply arrives in getBoostSuccess, which must run before either plan card can be
        // selected or an order built.
        memberPresenter.requestGetBoostList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatPayResultEvent(String payResult) {
        // Only the "paySuccess" string starts the server check. The event carries no order data,
        // so the id comes from MMKV, where postBoostWechatSuccess stored it before calling WeChat.
        if (payResult.equals("paySuccess")) {
            memberPresenter.requestBoostGetWeChatPayResult(MmkvUtils.getString(CommonContent.BOOST_ORDER_ID));
        }
    }


    /**
     * One handler serves every tappable view; each case changes panel visibility and the step
     * flags for one step of the purchase flow.
     */
    @OnClick({R.id.supper_btn_pay, R.id.layout_boost, R.id.buy_layout_go_pay, R.id.layout_supper_boost, R.id.iv_back, R.id.btn_allow, R.id.layout_edit_empty, R.id.preview_supper_btn_pay, R.id.by_success_btn, 2131296904})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_boost:
                // Tapping the already selected boost card does nothing, and so does any tap before
                // the list has loaded, because changeBoostUI reads boostListBeanNow.
                if (isBoost || boostListBeanNow == null) {
                    return;
                }
                changeBoostUI();
                break;
            case R.id.supper_btn_pay:
                // From the edit panel: swaps the buy row to super boost, copies the typed message
                // into the preview and moves the back-arrow state from edit to preview.
                buyLayoutBoost.setVisibility(View.GONE);
                buySupperBoost.setVisibility(View.VISIBLE);
                previewTvContent.setText(editSupper.getText().toString());
                isPreview = true;
                isEdit = false;
                BuriedPointUtils.buriedPoint("SuperBoost_edit");
                viewSupperBoostEditPreview.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.VISIBLE);
                break;
            case R.id.preview_supper_btn_pay:
                // From the preview: opens the pay panel and marks the detail step so iv_back
                // returns to the preview.
                viewBoostPay.setVisibility(View.VISIBLE);
                tvPayTitle.setVisibility(View.VISIBLE);
                viewSupperBoostEditPreview.setVisibility(View.GONE);
                isDetail = true;
                isPreview = false;
                BuriedPointUtils.buriedPoint("SuperBoost_pay");
                break;
            case R.id.buy_layout_go_pay:
                // The loading indicator stays up until postBoostWechatSuccess or
                // postBoostWechatError hides it.
                showLoading();
                if (isBoost) {
                    // A plain boost sends no message, while super boost sends the edited text. The
                    // success panel's title, head animation and tip are prepared here but only
                    // shown after the pay result query succeeds.
                    memberPresenter.requestPostBoostWechatPay(productId, friendId, null);
                    bySuccessTitle.setText("Boosted");
                    headLottie.setAnimation("boost.json");
                    headLottie.playAnimation();
                    supperBoostPreview.setVisibility(View.GONE);
                    tvBySuccessInfo.setText(R.string.boost_conifrm_tips);
                } else {
                    memberPresenter.requestPostBoostWechatPay(productId, friendId, editSupper.getText().toString());
                    bySuccessTitle.setText("Supper Boosted");
                    headLottie.setAnimation("supper_boost.json");
                    headLottie.playAnimation();
                    supperBoostPreview.setVisibility(View.VISIBLE);
                    tvBySuccessInfo.setText(String.format(getContext().getResources().getString(R.string.super_boost_conifrm_tips), userName));
                }
                break;
            case R.id.by_success_btn:
            case 2131296904:
                finish();
                break;
            case R.id.iv_back:
                // Steps back one super boost panel: edit closes to the plan choice, preview
                // returns to edit, and pay returns to preview. With no flag set, as in the plain
                // boost flow, it just closes the pay panel.
                if (isEdit) {
                    viewBoostPay.setVisibility(View.GONE);
                    ivBack.setVisibility(View.VISIBLE);
                    tvPayTitle.setVisibility(View.GONE);
                    ivBack.setVisibility(View.GONE);
                    editLayoutSupperBoost.setVisibility(View.GONE);
                    isEdit = false;
                } else if (isPreview) {
                    viewBoostPay.setVisibility(View.GONE);
                    ivBack.setVisibility(View.VISIBLE);
                    tvPayTitle.setVisibility(View.GONE);
                    viewSupperBoostEditPreview.setVisibility(View.GONE);
                    editLayoutSupperBoost.setVisibility(View.VISIBLE);
                    isPreview = false;
                    isEdit = true;
                } else if (isDetail) {
                    viewBoostPay.setVisibility(View.GONE);
                    ivBack.setVisibility(View.VISIBLE);
                    tvPayTitle.setVisibility(View.GONE);
                    viewSupperBoostEditPreview.setVisibility(View.VISIBLE);
                    isDetail = false;
                    isPreview = true;
                } else {
                    viewBoostPay.setVisibility(View.GONE);
                    ivBack.setVisibility(View.GONE);
                    editLayoutSupperBoost.setVisibility(View.GONE);
                    tvPayTitle.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_supper_boost:
                // Reacts only while boost is selected. isBoost can become true only after
                // changeBoostUI ran on a loaded list, so boostListBeanNow is already set when this
                // path calls it again.
                if (!isBoost) {
                    return;
                }
                BuriedPointUtils.buriedPoint("SuperBoost_Select");
                changeBoostUI();
                break;
            case R.id.layout_edit_empty:
                // Tapping the empty area of the edit panel dismisses the keyboard.
                KeyboardUtils.hideSoftInput(BoostByActivity.this);
                break;
            case R.id.btn_allow:
                byBoost();
                break;
        }
    }


    private void byBoost() {
        // Plain boost goes straight to the pay panel. Super boost first opens the message editor
        // and sets isEdit so back closes it. Both show the boost buy row, which supper_btn_pay
        // later swaps for the super boost row.
        if (isBoost) {
            buyLayoutBoost.setVisibility(View.VISIBLE);
            buySupperBoost.setVisibility(View.GONE);
            viewBoostPay.setVisibility(View.VISIBLE);
            tvPayTitle.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.VISIBLE);
            BuriedPointUtils.buriedPoint("Boost_pay");
        } else {
            buyLayoutBoost.setVisibility(View.VISIBLE);
            buySupperBoost.setVisibility(View.GONE);
            editLayoutSupperBoost.setVisibility(View.VISIBLE);
            isEdit = true;
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void postBoostWechatSuccess(BoostWechatBean bean) {
        hideLoading();
        // Builds the WeChat PayReq from the server's signed fields unchanged. The order id is
        // saved before sendReq so weChatPayResultEvent can query it when the result comes back.
        IWXAPI api = WXAPIFactory.createWXAPI(BoostByActivity.this, bean.getData().getAppid());
        final PayReq payRequest = new PayReq();
        payRequest.appId = bean.getData().getAppid();
        payRequest.partnerId = bean.getData().getPartnerId();
        payRequest.prepayId = bean.getData().getPrepayId();
        payRequest.packageValue = bean.getData().getPackageValue();
        payRequest.nonceStr = bean.getData().getNoncestr();
        payRequest.timeStamp = bean.getData().getTimestamp();
        payRequest.sign = bean.getData().getSign();
        MmkvUtils.put(CommonContent.BOOST_ORDER_ID, bean.getData().getOrderId());
        api.sendReq(payRequest);
    }

    @Override
    public void getBoostWeChatPayResultSuccess(BaseRequestBean bean) {
        // Shows the server's remaining time, hides every earlier panel, clears the saved draft and
        // reveals the success panel. The 300 ms delay lets that panel appear before the boom and
        // head animations start.
        bySuccessSupperTvTime.setText(String.format(getContext().getResources().getString(R.string.boost_time), bean.getData().getRemainderTime()));
        viewBoostPay.setVisibility(View.GONE);
        viewChooseBoost.setVisibility(View.GONE);
        editLayoutSupperBoost.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        tvPayTitle.setVisibility(View.GONE);
        MmkvUtils.put("SUPPER_BOOST_EDIT", "");
        layoutBoostBySuccess.setVisibility(View.VISIBLE);
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                boostBoom.playAnimation();
                headLottie.playAnimation();
            }
        }, 300);


    }

    @Override
    public void postBoostWechatError(Object error) {
        // Drops the loading indicator so the user can retry from the pay panel, and shows the
        // presenter's error as a toast.
        hideLoading();
        L.showErrorToast(error);
    }

    @Override
    public void getBoostSuccess(BoostListBean boostListBeanNow) {
        this.boostListBeanNow = boostListBeanNow;
        productId = boostListBeanNow.getData().get(1).getPrices().get(0).getProductId();
        tvBoostPrice.setText("" + boostListBeanNow.getData().get(0).getPrices().get(0).getPriceAndroid());
        buyTvBoostPrice.setText("" + boostListBeanNow.getData().get(0).getPrices().get(0).getPriceAndroid());
        tvSupperBoostPrice.setText("" + boostListBeanNow.getData().get(1).getPrices().get(0).getPriceAndroid());
        buyTvSupperBoostPrice.setText("" + boostListBeanNow.getData().get(1).getPrices().get(0).getPriceAndroid());
        // A Chinese system language picks the Cn rights text; any other language gets the En text.
        if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
            tvBoost.setText(boostListBeanNow.getData().get(0).getRights().get(0).getRightsTextCn());
            tvSupperBoost1.setText(boostListBeanNow.getData().get(1).getRights().get(0).getRightsTextCn());
            buyTvBoost.setText(boostListBeanNow.getData().get(0).getRights().get(0).getRightsTextCn());
            buyTvSupperBoost1.setText(boostListBeanNow.getData().get(1).getRights().get(0).getRightsTextCn());
        } else {
            tvBoost.setText(boostListBeanNow.getData().get(0).getRights().get(0).getRightsTextEn());
            tvSupperBoost1.setText(boostListBeanNow.getData().get(1).getRights().get(0).getRightsTextEn());
            buyTvBoost.setText(boostListBeanNow.getData().get(0).getRights().get(0).getRightsTextEn());
            buyTvSupperBoost1.setText(boostListBeanNow.getData().get(1).getRights().get(0).getRightsTextEn());
        }
    }

    //改变UI
    private void changeBoostUI() {
        // Flips the selection: the newly chosen card turns red, the other grey, and productId
        // follows it. For example, going from boost to super boost sets productId to the first
        // price of data index 1 and isBoost to false.
        if (isBoost) {
            productId = boostListBeanNow.getData().get(1).getPrices().get(0).getProductId();
            layoutBoost.setBackgroundResource(R.mipmap.invite_frame_boost_grey);
            ivBoost.setImageResource(R.mipmap.invite_icon_boost_grey);
            tvBoost.setTextColor(getResources().getColor(R.color.res_color_666666));
            tvBoostTag.setTextColor(getResources().getColor(R.color.res_color_666666));
            tvBoostPrice.setTextColor(getResources().getColor(R.color.res_color_666666));
            layoutSupperBoost.setBackgroundResource(R.mipmap.invite_frame_superboost_red);
            ivSupperBoost.setImageResource(R.mipmap.invite_icon_superboost_red);
            tvSupperBoost1.setTextColor(getResources().getColor(R.color.res_color_FE4B33));
            tvSupperBoostTag.setTextColor(getResources().getColor(R.color.res_color_FE4B33));
            tvSupperBoostPrice.setTextColor(getResources().getColor(R.color.res_color_FE4B33));
            isBoost = false;
        } else {
            productId = boostListBeanNow.getData().get(0).getPrices().get(0).getProductId();
            layoutBoost.setBackgroundResource(R.mipmap.invite_frame_boost_red);
            ivBoost.setImageResource(R.mipmap.invite_icon_boost_red);
            tvBoost.setTextColor(getResources().getColor(R.color.res_color_FE4B33));
            tvBoostTag.setTextColor(getResources().getColor(R.color.res_color_FE4B33));
            tvBoostPrice.setTextColor(getResources().getColor(R.color.res_color_FE4B33));
            layoutSupperBoost.setBackgroundResource(R.mipmap.invite_frame_superboost_grey);
            ivSupperBoost.setImageResource(R.mipmap.invite_icon_superboost_grey);
            tvSupperBoost1.setTextColor(getResources().getColor(R.color.res_color_666666));
            tvSupperBoostTag.setTextColor(getResources().getColor(R.color.res_color_666666));
            tvSupperBoostPrice.setTextColor(getResources().getColor(R.color.res_color_666666));
            isBoost = true;
        }
    }

}
