/*
 * ButterKnife binding for ChangeAgePopup. The constructor looks up each view by id under the
 * source view, stores the typed view in the popup's fields and sends clicks from nine views to the
 * popup's single onViewClicked(View) handler. It keeps its own references to those nine clickable
 * views so that unbind() can detach their listeners later. unbind() may run only once: it clears
 * the target and every bound field, then removes each listener.
 */
package com.jalritec.nine.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalritec.commonbase.widget.CountNumberView;
import com.jalritec.nine.R;

import www.linwg.org.lib.LCardView;

public class ChangeAgePopup_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value here means the bindings have already been released.
   */
  private ChangeAgePopup target;

  /**
   * Each *View field keeps a clickable view only so unbind() can detach its listener, because some
   * of these views (layout_select_age, layout_parent, iv_close, btn_help, tv_cancel) have no
   * matching field on the popup.
   */
  private View btnNextView;

  private View ivBackView;

  private View layoutChangedView;

  private View layoutChangeView;

  private View layoutSelectAgeView;

  private View layoutParentView;

  private View ivCloseView;

  private View btnHelpView;

  private View tvCancelView;

  /**
   * Binds against the window's decor view, so the popup's content view must already be set when
   * this runs, or the required lookups fail.
   */
  public ChangeAgePopup_ViewBinding(ChangeAgePopup target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is
   * missing or has the wrong type, so the layout must contain every id used here.
   */
  public ChangeAgePopup_ViewBinding(final ChangeAgePopup target, View source) {
    this.target = target;

    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", CountNumberView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvAgeResult = Utils.findRequiredViewAsType(source, R.id.tv_age_result, "field 'tvAgeResult'", TextView.class);
    View view;
    // The same view feeds both the btnNext field and the click listener, so it is looked up once
    // and then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every listener forwards the clicked
    // view, and onViewClicked picks the action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgeChanged = Utils.findRequiredViewAsType(source, R.id.tv_age_changed, "field 'tvAgeChanged'", CountNumberView.class);
    // The field named getTvAgeResult is bound to tv_age_result_changed, not to tv_age_result,
    // which fills tvAgeResult.
    target.getTvAgeResult = Utils.findRequiredViewAsType(source, R.id.tv_age_result_changed, "field 'getTvAgeResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSuccess = Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'layoutSuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_input_age_changed, "field 'layoutChanged' and method 'onViewClicked'");
    target.layoutChanged = Utils.castView(view, R.id.layout_input_age_changed, "field 'layoutChanged'", LCardView.class);
    layoutChangedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_input_age, "field 'layoutChange' and method 'onViewClicked'");
    target.layoutChange = Utils.castView(view, R.id.layout_input_age, "field 'layoutChange'", LCardView.class);
    layoutChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    // Views that only have a click handler and no field are found without a cast and are
    // remembered only in this binding.
    view = Utils.findRequiredView(source, R.id.layout_select_age, "method 'onViewClicked'");
    layoutSelectAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_parent, "method 'onViewClicked'");
    layoutParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help, "method 'onViewClicked'");
    btnHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel id comes from the commonbase module's R class, so that id must resolve inside
    // this popup's layout.
    view = Utils.findRequiredView(source, com.jalritec.commonbase.R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeAgePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAge = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvAgeResult = null;
    target.btnNext = null;
    target.tvAgeChanged = null;
    target.getTvAgeResult = null;
    target.ivBack = null;
    target.layoutSuccess = null;
    target.layoutChanged = null;
    target.layoutChange = null;
    target.lottieAnimationView = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the released
    // popup is no longer referenced from its views.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutChangedView.setOnClickListener(null);
    layoutChangedView = null;
    layoutChangeView.setOnClickListener(null);
    layoutChangeView = null;
    layoutSelectAgeView.setOnClickListener(null);
    layoutSelectAgeView = null;
    layoutParentView.setOnClickListener(null);
    layoutParentView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
