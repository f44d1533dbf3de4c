/*
 * Shows a screen with a meet-preference switch and a start button, and shows the waiting state of
 * a flash meet request as app-wide floating windows. initData asks PreferencesPresenter for user
 * info, and both the fetch callback and the update callback set the switch from the server's
 * isMeetPreferenceShow value. Tapping layout_begin asks DiscoverPresenter for a flash meet. On
 * success the expiry is stored in MMKV under flash_time_expires, and a full-screen FLOAT_WAIT
 * float either counts down to it or shows a timed-out state. Its button swaps FLOAT_WAIT for a
 * small FLOAT_FLASH float and back, and the end or cancellation of the wait is posted as EventBus
 * string events.
 */
package com.jalritec.nine.activity;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.CountDownUtils;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.commonbase.util.TimeCountDownUtil;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.MessageBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IDiscoverContract;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.DiscoverPresenter;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.util.BuriedPointUtils;
import com.jalritec.nine.util.L;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 闪约 1对1
 */
public class FlashMeetOneToOneActivity extends BaseActivity implements IPreferencesContract.IPreferencesView, IDiscoverContract.IDiscoverView {
  @BindView(R.id.btn_privacy)
  SwitchButton btnPrivacy;
  @InjectPresenter
  PreferencesPresenter presenter;

  @InjectPresenter
  DiscoverPresenter discoverPresenter;

  /**
   * The countdown of the current FLOAT_WAIT, held in a field so that a newer request can cancel it
   * before the float is replaced.
   */
  private TimeCountDownUtil timeCountDownUtil;

  @Override
  protected void initLayout(Bundle savedInstanceState) {
    setContentView(R.layout.activity_flash_one_to_one);
  }

  @Override
  protected void initViews() {
    BarUtils.transparentStatusBar(this);
  }

  @Override
  protected void initData() throws Exception {
    // The reply reaches getUserInfoSuccess, which sets btnPrivacy from the stored preference.
    presenter.requestGetUserInfo();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Creates the binding that assigns btnPrivacy and routes clicks on iv_close, layout_begin and
    // layout_switch to onViewClicked.
    ButterKnife.bind(this);
  }

  @OnClick({R.id.iv_close, R.id.layout_begin, R.id.layout_switch})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_close:
        finish();
        break;
      case R.id.layout_begin:
        // Records a tracking event before the request is sent.
        BuriedPointUtils.buriedPoint("flash_used");
        discoverPresenter.requestGetFlash();
        break;
      case R.id.layout_switch:
        // Sends the opposite of the switch's current state: unchecked sends answer true and
        // checked sends false. The switch is then set again only from the value returned in
        // updateUserInfoSuccess.
        if (!btnPrivacy.isChecked()) {
          // The update takes a list of key/answer maps; here the list has one entry, for
          // meetPreferenceShow.
          ArrayList<Map> list = new ArrayList();
          Map map = new HashMap();
          map.put("key", "meetPreferenceShow");
          map.put("answer", true);
          list.add(map);
          presenter.requestUpdateUserInfo(list);
        } else {
          ArrayList<Map> list = new ArrayList();
          Map map = new HashMap();
          map.put("key", "meetPreferenceShow");
          map.put("answer", false);
          list.add(map);
          presenter.requestUpdateUserInfo(list);
        }
        break;
    }
  }

  /**
   * 隐藏等待弹窗，展示闪约悬浮窗
   */
  private void initFlashFloat() {
    // FLOAT_FLASH is built only when no float with that tag exists; later calls just hide
    // FLOAT_WAIT and show the existing FLOAT_FLASH.
    if (EasyFloat.getAppFloatView("FLOAT_FLASH") == null) {
      EasyFloat.hideAppFloat("FLOAT_WAIT");
      // The float is placed 320 px in from the right and bottom edges of the app screen, for
      // example at (760, 1600) on a 1080×1920 screen. After a drag it settles to a horizontal
      // side.
      EasyFloat.with(this)
          .setTag("FLOAT_FLASH")
          .setLayout(R.layout.view_flash_float, (view) -> {
            LottieAnimationView ivFlash = view.findViewById(R.id.iv_flash);
            // Tapping the small float reverses the swap, showing FLOAT_WAIT again and hiding
            // FLOAT_FLASH.
            ivFlash.setOnClickListener((v) -> {
              EasyFloat.showAppFloat("FLOAT_WAIT");
              EasyFloat.hideAppFloat("FLOAT_FLASH");
            });
          }).setShowPattern(ShowPattern.FOREGROUND)
          .setLocation(ScreenUtils.getAppScreenWidth() - 320, ScreenUtils.getAppScreenHeight() - 320)
          .setAnimator(new OnFloatAnimator() {
            @Override
            public Animator enterAnim(View floatView, ViewGroup root, SidePattern targetSide) {
              AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
              alphaAnimation.setDuration(1000);
              alphaAnimation.setRepeatCount(1);
              alphaAnimation.setRepeatMode(Animation.REVERSE);
              return null;
            }

            @Override
            public Animator exitAnim(View floatView, ViewGroup root, SidePattern targetSide) {
              return null;
            }
          })
          .setSidePattern(SidePattern.RESULT_HORIZONTAL)
          .show();
    } else {
      EasyFloat.hideAppFloat("FLOAT_WAIT");
      EasyFloat.showAppFloat("FLOAT_FLASH");
    }
  }

  /**
   * 获取用户信息成功回调
   */
  @Override
  public void getUserInfoSuccess(UserInfoBean object) {
    // The switch mirrors the server's stored preference.
    if (object.getData().isMeetPreferenceShow()) {
      btnPrivacy.setChecked(true);
    } else {
      btnPrivacy.setChecked(false);
    }
  }

  /**
   * 修改用户信息成功回调
   */
  @Override
  public void updateUserInfoSuccess(UserInfoBean object) {
    // The switch is set from the value the server stored, not from the value that was sent.
    if (object.getData().isMeetPreferenceShow()) {
      btnPrivacy.setChecked(true);
    } else {
      btnPrivacy.setChecked(false);
    }
  }

  /**
   * 获取闪约成功回调
   *
   * @param object 参数
   */
  @Override
  public void getFlashSuccess(MessageBean object) {
    // Stored first, because the wait float below reads the expiry back from MMKV rather than from
    // object.
    MmkvUtils.put("flash_time_expires", object.getData().getExpiresAt());
    // 等待浮窗已存在时换成本次请求的浮窗
    if (EasyFloat.getAppFloatView("FLOAT_WAIT") != null) {
      // A float left from an earlier request holds that request's texts and countdown, so it is
      // replaced by one for this expiry.
      if (timeCountDownUtil != null) timeCountDownUtil.cancel();
      EasyFloat.dismissAppFloat("FLOAT_WAIT");
      // Re-enters to build the new float through the else branch, which relies on FLOAT_WAIT no
      // longer being found after the dismissal.
      getFlashSuccess(object);
    } else {
      EasyFloat.with(this).setLayout(R.layout.popup_flash_meet_wait, (view) -> {
        TextView btn_allow = view.findViewById(R.id.btn_allow);
        // tv_title and tv_cancel use ids from the io.rong.imkit and commonbase R classes, so
        // popup_flash_meet_wait must contain views with those ids.
        TextView tv_title = view.findViewById(io.rong.imkit.R.id.tv_title);
        TextView tv_tips = view.findViewById(R.id.tv_tips);
        TextView tv_count = view.findViewById(R.id.tv_count);
        TextView tv_cancel = view.findViewById(com.jalritec.commonbase.R.id.tv_cancel);
        ImageView iv_center = view.findViewById(R.id.iv_center);
        // 判断等待是否已超时
        if (!TextUtils.isEmpty(MmkvUtils.getString("flash_time_expires")) && CountDownUtils.isTimeout(TimeUtils.millis2String(Long.parseLong(MmkvUtils.getString("flash_time_expires")), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))) {
          tv_title.setText(StringUtils.getString(R.string.flash_popup_wait_so_sorry));
          tv_tips.setText(StringUtils.getString(R.string.flash_popup_wait_other_busy));
          iv_center.setImageResource(R.mipmap.discover_img_d5_popup_noresult);
          btn_allow.setText(StringUtils.getString(R.string.flash_popup_wait_try_again));
          // In the timed-out state the button asks for a new flash meet; its success replaces this
          // float through the branch above.
          btn_allow.setOnClickListener((v) -> {
            // 重新请求闪约
            discoverPresenter.requestGetFlash();
          });
        } else {
          btn_allow.setOnClickListener((v) -> {
            // 隐藏当前AppFloat弹窗 展示FLOAT_FLASH浮窗
            initFlashFloat();
          });
          // The countdown starts from getTimeSpan between the stored expiry and now, ticks every
          // 1000 ms, and onTick writes each value it is given into tv_count.
          timeCountDownUtil = new TimeCountDownUtil(TimeUtils.getTimeSpan(TimeUtils.millis2String(Long.parseLong(MmkvUtils.getString("flash_time_expires")), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")), TimeUtils.getNowString(), 1), 1000, new TimeCountDownUtil.TimeCountDownInter() {
            @Override
            public void onTick(long time) {
              tv_count.setText(String.valueOf(time));
            }

            @Override
            public void onFinish() {
              // When the countdown ends, the float switches to the same texts and image as the
              // timed-out branch.
              tv_title.setText(StringUtils.getString(R.string.flash_popup_wait_so_sorry));
              tv_tips.setText(StringUtils.getString(R.string.flash_popup_wait_other_busy));
              iv_center.setImageResource(R.mipmap.discover_img_d5_popup_noresult);
              btn_allow.setText(StringUtils.getString(R.string.flash_popup_wait_try_again));
              // 标记等待已经结束
              MmkvUtils.put("is_dismiss_flash", "1");
              // The button then posts reset_flash instead of calling initFlashFloat.
              EventBus.getDefault().post("leave_flash");
              btn_allow.setOnClickListener((v) -> {
                EventBus.getDefault().post("reset_flash");
              });
            }
          });
        }
        tv_cancel.setOnClickListener((v) -> {
          // 取消等待
          MmkvUtils.put("flash_time_expires", "");
          EventBus.getDefault().post("leave_flash");
        });
      })
          .setAppFloatAnimator(null)
          .setMatchParent(true, true)
          .setTag("FLOAT_WAIT")
          .setShowPattern(ShowPattern.FOREGROUND)
          .show();
    }
  }

  /**
   * 获取闪约失败回调
   *
   * @param o 参数
   */
  @Override
  public void getFlashError(Object o) {
    L.showErrorToast(o);
  }
}
