/*
 * Binds ArticleMessageActivity's tab strip, pager and back icon into its fields by id, with no
 * click handlers; the activity sets the back listener itself. unbind nulls the three fields and
 * throws if the bindings were already cleared.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalritec.nine.R;

public class ArticleMessageActivity_ViewBinding implements Unbinder {
  private ArticleMessageActivity target;

  public ArticleMessageActivity_ViewBinding(ArticleMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleMessageActivity_ViewBinding(ArticleMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing from the layout or the
    // view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.articleVp = Utils.findRequiredViewAsType(source, R.id.article_vp, "field 'articleVp'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ArticleMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.articleVp = null;
    target.ivBack = null;
  }
}
