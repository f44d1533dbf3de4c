/*
 * Connects a QuestionWithAppreciate activity to its layout for ButterKnife. The constructor looks
 * up each required view by id and stores it in the activity's package-visible fields. It sends
 * clicks on eleven of those views to the single target.onViewClicked(View), passing the clicked
 * view along. Everything stays wired until unbind() runs once; that call nulls the activity's
 * fields, detaches every listener and drops the activity reference.
 */
package com.jalritec.nine.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class QuestionWithAppreciate_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(). unbind nulls it first and later relies on that
   * null to detect a second call.
   */
  private QuestionWithAppreciate target;

  /**
   * Kept so unbind() can detach each click listener. The listeners capture the activity, so
   * leaving them attached would keep it reachable from the view tree.
   */
  private View ivLogicalClickView;
  private View tvLogicalClickView;
  private View ivSocialClickView;
  private View tvSocialClickView;
  private View ivArtisticClickView;
  private View tvArtisticClickView;
  private View bottomLogicalClickView;
  private View bottomSocialClickView;
  private View bottomArtisticClickView;
  private View btnNextClickView;
  private View backClickView;

  public QuestionWithAppreciate_ViewBinding(QuestionWithAppreciate target) {
    // Searches from the window's decor view, so ids are found anywhere in the activity's window.
    // The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionWithAppreciate_ViewBinding(final QuestionWithAppreciate target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same steps. findRequiredView throws IllegalStateException,
    // quoting the description string, if the id is absent. castView throws if the view is not the
    // declared type. The raw view is then saved in its ClickView field before its listener is set.
    view = Utils.findRequiredView(source, R.id.iv_logical, "field 'ivLogical' and method 'onViewClicked'");
    target.ivLogical = Utils.castView(view, R.id.iv_logical, "field 'ivLogical'", ImageView.class);
    ivLogicalClickView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come in right after one it has
    // just handled. The clicked view is passed through so the target can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logical, "field 'tvLogical' and method 'onViewClicked'");
    target.tvLogical = Utils.castView(view, R.id.tv_logical, "field 'tvLogical'", TextView.class);
    tvLogicalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_social, "field 'ivSocial' and method 'onViewClicked'");
    target.ivSocial = Utils.castView(view, R.id.iv_social, "field 'ivSocial'", ImageView.class);
    ivSocialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_social, "field 'tvSocial' and method 'onViewClicked'");
    target.tvSocial = Utils.castView(view, R.id.tv_social, "field 'tvSocial'", TextView.class);
    tvSocialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_artistic, "field 'ivArtistic' and method 'onViewClicked'");
    target.ivArtistic = Utils.castView(view, R.id.iv_artistic, "field 'ivArtistic'", ImageView.class);
    ivArtisticClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_artistic, "field 'tvArtistic' and method 'onViewClicked'");
    target.tvArtistic = Utils.castView(view, R.id.tv_artistic, "field 'tvArtistic'", TextView.class);
    tvArtisticClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom_* views are bound as TextView and also share onViewClicked, so the icon, label
    // and bottom entry of each group all reach one handler with different ids.
    view = Utils.findRequiredView(source, R.id.bottom_logical, "field 'bottomLogical' and method 'onViewClicked'");
    target.bottomLogical = Utils.castView(view, R.id.bottom_logical, "field 'bottomLogical'", TextView.class);
    bottomLogicalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_social, "field 'bottomSocial' and method 'onViewClicked'");
    target.bottomSocial = Utils.castView(view, R.id.bottom_social, "field 'bottomSocial'", TextView.class);
    bottomSocialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_artistic, "field 'bottomArtistic' and method 'onViewClicked'");
    target.bottomArtistic = Utils.castView(view, R.id.bottom_artistic, "field 'bottomArtistic'", TextView.class);
    bottomArtisticClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    // btn_next is cast to SmartLoadingView, so the layout must declare that type at this id or the
    // cast check throws.
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvProgress and progressBar take no clicks, so each is looked up and cast in one step and no
    // ClickView field is kept for them.
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // btn_back has no field on the target; only its click view is kept, so unbind can still detach
    // it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling the field lets the rest of the method clear the
    // activity. A second unbind() call still hits the null check and throws.
    QuestionWithAppreciate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve view fields are nulled so the activity no longer holds the views after unbinding.
    target.ivLogical = null;
    target.tvLogical = null;
    target.ivSocial = null;
    target.tvSocial = null;
    target.ivArtistic = null;
    target.tvArtistic = null;
    target.bottomLogical = null;
    target.bottomSocial = null;
    target.bottomArtistic = null;
    target.btnNext = null;
    target.tvProgress = null;
    target.progressBar = null;

    // Each of the eleven click views loses its listener and then its reference. These fields are
    // never null here, because the constructor either sets all of them or throws.
    ivLogicalClickView.setOnClickListener(null);
    ivLogicalClickView = null;
    tvLogicalClickView.setOnClickListener(null);
    tvLogicalClickView = null;
    ivSocialClickView.setOnClickListener(null);
    ivSocialClickView = null;
    tvSocialClickView.setOnClickListener(null);
    tvSocialClickView = null;
    ivArtisticClickView.setOnClickListener(null);
    ivArtisticClickView = null;
    tvArtisticClickView.setOnClickListener(null);
    tvArtisticClickView = null;
    bottomLogicalClickView.setOnClickListener(null);
    bottomLogicalClickView = null;
    bottomSocialClickView.setOnClickListener(null);
    bottomSocialClickView = null;
    bottomArtisticClickView.setOnClickListener(null);
    bottomArtisticClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
