/*
 * Connects the views of a FindUserFragment layout to that fragment's fields, and clears them again
 * in unbind. Each of the sixteen views is found under the given root by resource id, checked
 * against the expected class and stored on the fragment. One instance serves one inflated layout,
 * and unbind may run only once for it.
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

public class FindUserFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. null afterwards, which is what the double-unbind check tests.
   */
  private FindUserFragment target;

  /**
   * A missing id or a view of another class makes the lookup throw IllegalStateException, with the
   * quoted field name in the message. Any layout used with this fragment must therefore contain
   * every id below with a matching view type.
   */
  public FindUserFragment_ViewBinding(FindUserFragment target, View source) {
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
    target.layoutShuffling = Utils.findRequiredViewAsType(source, R.id.layout_shuffling, "field 'layoutShuffling'", ConstraintLayout.class);
    target.ivQa = Utils.findRequiredViewAsType(source, R.id.iv_qa, "field 'ivQa'", ImageView.class);
    target.layoutNoMatched = Utils.findRequiredViewAsType(source, R.id.layout_no_matched, "field 'layoutNoMatched'", LCardView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.tvGoSetting = Utils.findRequiredViewAsType(source, R.id.tv_go_setting, "field 'tvGoSetting'", TextView.class);
    target.tvShuffleCount = Utils.findRequiredViewAsType(source, R.id.tv_shuffle_count, "field 'tvShuffleCount'", TextView.class);
  }

  @Override
  public void unbind() {
    FindUserFragment target = this.target;
    // Because target is nulled on the next line before anything else, repeated unbind calls fail
    // fast here rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field leaves the fragment with no view references after its view is destroyed.
    // Code that runs later must check for null or not use them.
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
    target.layoutShuffling = null;
    target.ivQa = null;
    target.layoutNoMatched = null;
    target.tvBottom = null;
    target.tvGoSetting = null;
    target.tvShuffleCount = null;
  }
}
