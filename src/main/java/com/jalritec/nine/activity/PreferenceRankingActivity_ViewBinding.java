/*
 * Binds PreferenceRankingActivity's list, save and back views from the given root, each found and
 * cast to its declared type. No click listeners are attached here, because the activity sets them
 * itself in initViews. The one-argument constructor uses the window's decor view. unbind nulls the
 * three fields and throws IllegalStateException if called again.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class PreferenceRankingActivity_ViewBinding implements Unbinder {
  private PreferenceRankingActivity target;

  public PreferenceRankingActivity_ViewBinding(PreferenceRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreferenceRankingActivity_ViewBinding(PreferenceRankingActivity target, View source) {
    this.target = target;

    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recyclerList'", RecyclerView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreferenceRankingActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerList = null;
    target.tvSave = null;
    target.ivBack = null;
  }
}
