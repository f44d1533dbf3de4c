/*
 * Connects the views of a FindUserFragmentNew layout to that fragment's fields, and later releases
 * them. The constructor looks up each view under the given root by its resource id and stores it
 * on the fragment with its type. unbind reverses this. Construct one instance after the layout is
 * inflated, and call unbind exactly once when those views are discarded.
 */
package com.jalritec.nine.fragment.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

import www.linwg.org.lib.LCardView;

public class FindUserFragmentNew_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings were already released.
   */
  private FindUserFragmentNew target;

  /**
   * Each lookup throws IllegalStateException, naming the quoted field, when the id is not found
   * under source or the view is not of the requested class. So a layout that drops or changes the
   * type of any of these eighteen views fails here rather than later through a null field. source
   * must be the root that contains all of them.
   */
  public FindUserFragmentNew_ViewBinding(FindUserFragmentNew target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.findUserList = Utils.findRequiredViewAsType(source, R.id.find_user_list, "field 'findUserList'", RecyclerView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.commonPopup = Utils.findRequiredViewAsType(source, R.id.common_popup, "field 'commonPopup'", LCardView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LCardView.class);
    target.layoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'layoutBanner'", ConstraintLayout.class);
    target.layoutShuffle = Utils.findRequiredViewAsType(source, R.id.layout_shuffle, "field 'layoutShuffle'", ConstraintLayout.class);
    target.layoutShuffleNodata = Utils.findRequiredViewAsType(source, R.id.layout_shuffle_no_data, "field 'layoutShuffleNodata'", ConstraintLayout.class);
    target.layoutShuffling = Utils.findRequiredViewAsType(source, R.id.layout_shuffling, "field 'layoutShuffling'", ConstraintLayout.class);
    target.ivQa = Utils.findRequiredViewAsType(source, R.id.iv_qa, "field 'ivQa'", ImageView.class);
    target.layoutNoMatched = Utils.findRequiredViewAsType(source, R.id.layout_no_matched, "field 'layoutNoMatched'", LCardView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.tvGoSetting = Utils.findRequiredViewAsType(source, R.id.tv_go_setting, "field 'tvGoSetting'", TextView.class);
    target.tvShuffleCount = Utils.findRequiredViewAsType(source, R.id.tv_shuffle_count, "field 'tvShuffleCount'", TextView.class);
    target.tvShuffleCountNoData = Utils.findRequiredViewAsType(source, R.id.tv_shuffle_count_no_data, "field 'tvShuffleCountNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    FindUserFragmentNew target = this.target;
    // The reference is nulled before the fields are cleared. A second call therefore hits this
    // check and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound field is null. The fragment must not touch them until a
    // new binding is made, but the old view hierarchy is no longer kept reachable through it.
    target.tvTime = null;
    target.tvTitle = null;
    target.tvTips = null;
    target.tvContent = null;
    target.findUserList = null;
    target.ivBottom = null;
    target.commonPopup = null;
    target.layoutTitle = null;
    target.layoutBanner = null;
    target.layoutShuffle = null;
    target.layoutShuffleNodata = null;
    target.layoutShuffling = null;
    target.ivQa = null;
    target.layoutNoMatched = null;
    target.tvBottom = null;
    target.tvGoSetting = null;
    target.tvShuffleCount = null;
    target.tvShuffleCountNoData = null;
  }
}
