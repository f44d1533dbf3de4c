/*
 * Fills MessageFragment's RecyclerView and SmartRefreshLayout fields from the inflated layout and
 * clears them on unbind. findRequiredViewAsType fails if an id is missing or the view has the
 * wrong type. unbind nulls both fields and its target, so a second unbind throws
 * IllegalStateException.
 */
package com.jalritec.nine.fragment.event;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalritec.nine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.messageList = Utils.findRequiredViewAsType(source, R.id.recycle_article_message, "field 'messageList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageList = null;
    target.smartRefreshLayout = null;
  }
}
