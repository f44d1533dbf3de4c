/*
 * Binds a BoostByActivity's view fields to the views with matching ids in its layout, and sends
 * clicks on ten of those views to the activity's single onClick(View) handler. The constructor
 * does all lookups and listener setup up front, and unbind later reverses both. The binding keeps
 * its own references to the clickable views so that unbind can detach their listeners. A binding
 * can be unbound only once; after that every bound field on the activity is null.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalritec.nine.R;

public class BoostByActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null marks the binding as cleared, which is how a second
   * unbind call is detected.
   */
  private BoostByActivity target;

  /**
   * Each View field from here down holds one view whose click listener this binding installed, so
   * unbind can remove that listener again. The last six have no matching field on the activity and
   * are bound for clicks only.
   */
  private View layoutBoostView;

  private View layoutSupperBoostView;

  private View btnAllowView;

  private View ivBackView;

  private View closeView;

  private View supperPayView;

  private View buyGoPayView;

  private View bySuccessBtnView;

  private View layoutEditEmptyView;

  private View previewSupperPayView;

  /**
   * Searches from the window's decor view. The layout therefore has to be set before this is
   * called, or the required lookups below will fail.
   */
  public BoostByActivity_ViewBinding(BoostByActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any root view that contains every id used below. The lookups throw at the
   * first missing view or wrong type, so a binding is either complete or not created at all.
   */
  public BoostByActivity_ViewBinding(final BoostByActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view and casts it in one step. The quoted text only appears in the error
    // message when the id is missing or the class doesn't match.
    target.viewChooseBoost = Utils.findRequiredViewAsType(source, R.id.view_choose_boost, "field 'viewChooseBoost'", ConstraintLayout.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvinfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvinfo'", TextView.class);
    // The lookup and the cast are split here because the same view is needed twice: as a typed
    // field on the activity and as a plain View that gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.layout_boost, "field 'layoutBoost' and method 'onClick'");
    target.layoutBoost = Utils.castView(view, R.id.layout_boost, "field 'layoutBoost'", ConstraintLayout.class);
    layoutBoostView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable has run on the main thread. A fast double tap, even across two different bound
    // views, therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onClick, so the activity has to tell
        // the views apart by v.getId().
        target.onClick(v);
      }
    });
    target.ivBoost = Utils.findRequiredViewAsType(source, R.id.iv_boost, "field 'ivBoost'", ImageView.class);
    target.tvBoost = Utils.findRequiredViewAsType(source, R.id.tv_boost, "field 'tvBoost'", TextView.class);
    target.tvBoostPrice = Utils.findRequiredViewAsType(source, R.id.tv_boost_price, "field 'tvBoostPrice'", TextView.class);
    target.tvBoostTag = Utils.findRequiredViewAsType(source, R.id.tv_boost_tag, "field 'tvBoostTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_supper_boost, "field 'layoutSupperBoost' and method 'onClick'");
    target.layoutSupperBoost = Utils.castView(view, R.id.layout_supper_boost, "field 'layoutSupperBoost'", ConstraintLayout.class);
    layoutSupperBoostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSupperBoost = Utils.findRequiredViewAsType(source, R.id.iv_supper_boost, "field 'ivSupperBoost'", ImageView.class);
    target.tvSupperBoost1 = Utils.findRequiredViewAsType(source, R.id.tv_supper_boost_1, "field 'tvSupperBoost1'", TextView.class);
    target.tvSupperBoostPrice = Utils.findRequiredViewAsType(source, R.id.tv_supper_boost_price, "field 'tvSupperBoostPrice'", TextView.class);
    target.tvSupperBoostTag = Utils.findRequiredViewAsType(source, R.id.tv_supper_boost_tag, "field 'tvSupperBoostTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_allow, "field 'btnAllow' and method 'onClick'");
    target.btnAllow = Utils.castView(view, R.id.btn_allow, "field 'btnAllow'", TextView.class);
    btnAllowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.viewBoostPay = Utils.findRequiredViewAsType(source, R.id.view_boost_pay, "field 'viewBoostPay'", ConstraintLayout.class);
    target.buyLayoutBoost = Utils.findRequiredViewAsType(source, R.id.buy_layout_boost, "field 'buyLayoutBoost'", ConstraintLayout.class);
    target.buySupperBoost = Utils.findRequiredViewAsType(source, R.id.buy_layout_supper_boost, "field 'buySupperBoost'", ConstraintLayout.class);
    target.buyTvBoost = Utils.findRequiredViewAsType(source, R.id.buy_tv_boost, "field 'buyTvBoost'", TextView.class);
    target.buyTvBoostPrice = Utils.findRequiredViewAsType(source, R.id.buy_tv_boost_price, "field 'buyTvBoostPrice'", TextView.class);
    target.buyTvSupperBoost1 = Utils.findRequiredViewAsType(source, R.id.buy_tv_supper_boost_1, "field 'buyTvSupperBoost1'", TextView.class);
    target.buyTvSupperBoostPrice = Utils.findRequiredViewAsType(source, R.id.buy_tv_supper_boost_price, "field 'buyTvSupperBoostPrice'", TextView.class);
    // Field names and id names don't follow one pattern here (view_supper_boost_edit goes to
    // editLayoutSupperBoost). The id, not the field name, is what ties a field to the layout.
    target.editLayoutSupperBoost = Utils.findRequiredViewAsType(source, R.id.view_supper_boost_edit, "field 'editLayoutSupperBoost'", ConstraintLayout.class);
    target.editSupperBoostIcon = Utils.findRequiredViewAsType(source, R.id.supper_iv_user_icon, "field 'editSupperBoostIcon'", ImageView.class);
    target.editTvTime = Utils.findRequiredViewAsType(source, R.id.supper_tv_time, "field 'editTvTime'", TextView.class);
    target.editSupper = Utils.findRequiredViewAsType(source, R.id.supper_edit, "field 'editSupper'", EditText.class);
    target.layoutBoostBySuccess = Utils.findRequiredViewAsType(source, R.id.view_boost_by_success, "field 'layoutBoostBySuccess'", ConstraintLayout.class);
    target.bySuccessIvUserIcon = Utils.findRequiredViewAsType(source, R.id.by_success_iv_user_icon, "field 'bySuccessIvUserIcon'", ImageView.class);
    target.bySuccessSupperTvTime = Utils.findRequiredViewAsType(source, R.id.by_success_supper_tv_time, "field 'bySuccessSupperTvTime'", TextView.class);
    target.tvBySuccessInfo = Utils.findRequiredViewAsType(source, R.id.tv_by_success_info, "field 'tvBySuccessInfo'", TextView.class);
    target.bySuccessTitle = Utils.findRequiredViewAsType(source, R.id.by_success_title, "field 'bySuccessTitle'", TextView.class);
    // All three animation views are cast to LottieAnimationView, so the layout must declare that
    // class for these ids.
    target.headLottie = Utils.findRequiredViewAsType(source, R.id.head_lottie, "field 'headLottie'", LottieAnimationView.class);
    target.supperBoostPreview = Utils.findRequiredViewAsType(source, R.id.lottie_super_boost_preview, "field 'supperBoostPreview'", LottieAnimationView.class);
    target.boostBoom = Utils.findRequiredViewAsType(source, R.id.lottie_boost_boom, "field 'boostBoom'", LottieAnimationView.class);
    target.viewSupperBoostEditPreview = Utils.findRequiredViewAsType(source, R.id.view_supper_boost_edit_preview, "field 'viewSupperBoostEditPreview'", ConstraintLayout.class);
    target.previewHeadIcon = Utils.findRequiredViewAsType(source, R.id.preview_head_icon, "field 'previewHeadIcon'", ImageView.class);
    target.previewTvContent = Utils.findRequiredViewAsType(source, R.id.preview_tv_content, "field 'previewTvContent'", TextView.class);
    // iv_close has no field on the activity. The only reference to it is closeView, which exists
    // so the listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.supper_btn_pay, "method 'onClick'");
    supperPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_layout_go_pay, "method 'onClick'");
    buyGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.by_success_btn, "method 'onClick'");
    bySuccessBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_edit_empty, "method 'onClick'");
    layoutEditEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_supper_btn_pay, "method 'onClick'");
    previewSupperPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BoostByActivity target = this.target;
    // A second unbind call, or one made after the target was cleared, throws instead of failing on
    // null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so that the null check above catches any repeat call.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout. Any code that reads
    // these fields after unbind will get null.
    target.viewChooseBoost = null;
    target.ivUserIcon = null;
    target.tvTime = null;
    target.tvinfo = null;
    target.layoutBoost = null;
    target.ivBoost = null;
    target.tvBoost = null;
    target.tvBoostPrice = null;
    target.tvBoostTag = null;
    target.layoutSupperBoost = null;
    target.ivSupperBoost = null;
    target.tvSupperBoost1 = null;
    target.tvSupperBoostPrice = null;
    target.tvSupperBoostTag = null;
    target.btnAllow = null;
    target.ivBack = null;
    target.tvPayTitle = null;
    target.viewBoostPay = null;
    target.buyLayoutBoost = null;
    target.buySupperBoost = null;
    target.buyTvBoost = null;
    target.buyTvBoostPrice = null;
    target.buyTvSupperBoost1 = null;
    target.buyTvSupperBoostPrice = null;
    target.editLayoutSupperBoost = null;
    target.editSupperBoostIcon = null;
    target.editTvTime = null;
    target.editSupper = null;
    target.layoutBoostBySuccess = null;
    target.bySuccessIvUserIcon = null;
    target.bySuccessSupperTvTime = null;
    target.tvBySuccessInfo = null;
    target.bySuccessTitle = null;
    target.headLottie = null;
    target.supperBoostPreview = null;
    target.boostBoom = null;
    target.viewSupperBoostEditPreview = null;
    target.previewHeadIcon = null;
    target.previewTvContent = null;

    // Each anonymous listener captures the activity. Removing the listeners breaks the reference
    // from the views back to the activity, and nulling the saved views lets the binding release
    // them.
    layoutBoostView.setOnClickListener(null);
    layoutBoostView = null;
    layoutSupperBoostView.setOnClickListener(null);
    layoutSupperBoostView = null;
    btnAllowView.setOnClickListener(null);
    btnAllowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    supperPayView.setOnClickListener(null);
    supperPayView = null;
    buyGoPayView.setOnClickListener(null);
    buyGoPayView = null;
    bySuccessBtnView.setOnClickListener(null);
    bySuccessBtnView = null;
    layoutEditEmptyView.setOnClickListener(null);
    layoutEditEmptyView = null;
    previewSupperPayView.setOnClickListener(null);
    previewSupperPayView = null;
  }
}
