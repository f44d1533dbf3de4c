/*
 * Binds the verification-code screen's views into the activity's fields and sends their clicks to
 * the activity. The constructor looks up five views by id. It casts three of them into the
 * target's fields and gives all five a debouncing listener that forwards to the target's
 * onViewClicked. It keeps the five views itself so that unbind can detach their listeners. unbind
 * clears everything and may run only once, since a second call throws.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class RegisterVerificationCodeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private RegisterVerificationCodeActivity target;

  private View viewVerificationCode;

  private View viewCodeResend;

  private View viewBtnSubmit;

  /**
   * The back views here and on the next field have no field in the activity, so these references
   * are the only handle unbind has on them.
   */
  private View viewIvBack;

  private View viewBackParent;

  /**
   * Uses the window's decor view as the search root, so every id below must exist in the content
   * view already set on the activity.
   */
  public RegisterVerificationCodeActivity_ViewBinding(RegisterVerificationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterVerificationCodeActivity_ViewBinding(final RegisterVerificationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout missing the
    // view fails here and not later through a null field.
    view = Utils.findRequiredView(source, R.id.verification_code, "field 'verificationCode' and method 'onViewClicked'");
    target.verificationCode = Utils.castView(view, R.id.verification_code, "field 'verificationCode'", VerificationCodeEditText.class);
    viewVerificationCode = view;
    // All five listeners call the same onViewClicked, and the activity tells the views apart by
    // id. Debouncing drops a click that comes right after another accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_resend, "field 'codeResend' and method 'onViewClicked'");
    target.codeResend = Utils.castView(view, R.id.code_resend, "field 'codeResend'", TextView.class);
    viewCodeResend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SmartLoadingView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Click-only binding: no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_parent, "method 'onViewClicked'");
    viewBackParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target and nulls it before any clearing, so a second call finds null and throws.
    RegisterVerificationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verificationCode = null;
    target.codeResend = null;
    target.btnSubmit = null;

    // Removing each listener releases the anonymous class that captures the activity.
    viewVerificationCode.setOnClickListener(null);
    viewVerificationCode = null;
    viewCodeResend.setOnClickListener(null);
    viewCodeResend = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBackParent.setOnClickListener(null);
    viewBackParent = null;
  }
}
