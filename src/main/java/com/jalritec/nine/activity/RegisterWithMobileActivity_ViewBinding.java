/*
 * Binds the mobile registration screen's views into RegisterWithMobileActivity and sends four
 * views' clicks to its onViewClicked. The phone field is stored without a listener. The get-code
 * button, back icon and area text are both stored on the activity and made clickable, while
 * back_pr only gets a listener. The clickable views are kept here so that unbind can detach them,
 * and unbind throws if called twice.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class RegisterWithMobileActivity_ViewBinding implements Unbinder {
  private RegisterWithMobileActivity target;

  private View viewBtnGetCode;

  private View viewIvBack;

  private View viewTvArea;

  private View viewBackPr;

  public RegisterWithMobileActivity_ViewBinding(RegisterWithMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterWithMobileActivity_ViewBinding(final RegisterWithMobileActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookup and cast in one call. No listener is attached, so unbind only nulls the activity
    // field for this view.
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", SmartLoadingView.class);
    viewBtnGetCode = view;
    // Each listener passes the clicked view to onViewClicked, which switches on its id. Debouncing
    // ignores a click that follows another accepted one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    viewTvArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_pr, "method 'onViewClicked'");
    // back_pr has no field in the activity, so this is the only reference kept to it.
    viewBackPr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterWithMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled right after the check, so a repeated unbind throws instead of clearing
    // twice.
    this.target = null;

    target.tvPhoneNumber = null;
    target.btnGetCode = null;
    target.ivBack = null;
    target.tvArea = null;

    // Detaching each listener releases the anonymous class that holds the activity.
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    viewBackPr.setOnClickListener(null);
    viewBackPr = null;
  }
}
