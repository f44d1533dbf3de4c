/*
 * ButterKnife binding for ChangeLanguagePopup. It finds eight required views by id and stores them
 * in the activity's fields. It registers no listeners; the activity attaches them itself in
 * initViews. unbind() clears the target and every field, and a second call throws
 * IllegalStateException.
 */
package com.jalritec.nine.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

import www.linwg.org.lib.LCardView;

public class ChangeLanguagePopup_ViewBinding implements Unbinder {
  private ChangeLanguagePopup target;

  /**
   * Uses the window's decor view as the lookup root, so this must run after setContentView.
   */
  public ChangeLanguagePopup_ViewBinding(ChangeLanguagePopup target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, so the layout must
   * define all eight ids.
   */
  public ChangeLanguagePopup_ViewBinding(ChangeLanguagePopup target, View source) {
    this.target = target;

    target.iv_chinese_select = Utils.findRequiredViewAsType(source, R.id.iv_chinese_select, "field 'iv_chinese_select'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.iv_english_select = Utils.findRequiredViewAsType(source, R.id.iv_english_select, "field 'iv_english_select'", ImageView.class);
    target.btn_allow = Utils.findRequiredViewAsType(source, R.id.btn_allow, "field 'btn_allow'", TextView.class);
    target.layout_chinese = Utils.findRequiredViewAsType(source, R.id.layout_chinese, "field 'layout_chinese'", ConstraintLayout.class);
    target.layout_english = Utils.findRequiredViewAsType(source, R.id.layout_english, "field 'layout_english'", ConstraintLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", ConstraintLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LCardView.class);
  }

  @Override
  public void unbind() {
    ChangeLanguagePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_chinese_select = null;
    target.ivClose = null;
    target.iv_english_select = null;
    target.btn_allow = null;
    target.layout_chinese = null;
    target.layout_english = null;
    target.layoutParent = null;
    target.layoutContent = null;
  }
}
