/*
 * Connects FriendsFragment to its inflated layout. The constructor looks up each view by id, casts
 * it to the field's type and stores it on the fragment, and gives five views a
 * DebouncingOnClickListener that forwards to onViewClicked. Lookups go through
 * Utils.findRequired*, which throws when an id is missing from the layout and names the field or
 * method in the message. unbind reverses all of this once: it clears the fragment's view fields
 * and the click listeners, and a second call throws.
 */
package com.jalritec.nine.fragment.im;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalritec.nine.R;
import com.jalritec.nine.util.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendsFragment_ViewBinding implements Unbinder {
  private FriendsFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View ivInviteView;
  private View tvInviteView;
  private View layoutTitleView;
  private View tvSeeAllView;
  private View ivBankView;

  /**
   * source must be the root that contains every id looked up below.
   */
  public FriendsFragment_ViewBinding(final FriendsFragment target, View source) {
    this.target = target;

    View view;
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    // The view is fetched untyped and then cast, because the same view object also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_invite, "field 'ivInvite' and method 'onViewClicked'");
    target.ivInvite = Utils.castView(view, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    ivInviteView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivNewInvite = Utils.findRequiredViewAsType(source, R.id.iv_new_invite, "field 'ivNewInvite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle' and method 'onViewClicked'");
    target.layoutTitle = Utils.castView(view, R.id.layout_title, "field 'layoutTitle'", ConstraintLayout.class);
    layoutTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNewFriendsCount = Utils.findRequiredViewAsType(source, R.id.tv_new_friends_count, "field 'tvNewFriendsCount'", TextView.class);
    target.recNewFriends = Utils.findRequiredViewAsType(source, R.id.rec_new_friends, "field 'recNewFriends'", RecyclerView.class);
    target.recAllFriends = Utils.findRequiredViewAsType(source, R.id.rec_all_friends, "field 'recAllFriends'", RecyclerView.class);
    target.recSearchFriends = Utils.findRequiredViewAsType(source, R.id.rec_search_friends, "field 'recSearchFriends'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.slide_bar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.group_dialog, "field 'dialog'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // tv_see_all and iv_bank are bound only for clicks; the fragment has no field for either.
    view = Utils.findRequiredView(source, R.id.tv_see_all, "method 'onViewClicked'");
    tvSeeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bank, "method 'onViewClicked'");
    ivBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FriendsFragment target = this.target;
    // target also serves as the bound flag: null means unbind already ran, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding the old view tree after unbinding.
    target.ivTitle = null;
    target.ivDot = null;
    target.ivInvite = null;
    target.tvInvite = null;
    target.ivNewInvite = null;
    target.layoutTitle = null;
    target.tvNewFriendsCount = null;
    target.recNewFriends = null;
    target.recAllFriends = null;
    target.recSearchFriends = null;
    target.sideBar = null;
    target.dialog = null;
    target.smartRefresh = null;
    target.etSearch = null;

    // Listeners are removed so the views no longer reach the fragment through the captured target.
    ivInviteView.setOnClickListener(null);
    ivInviteView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    layoutTitleView.setOnClickListener(null);
    layoutTitleView = null;
    tvSeeAllView.setOnClickListener(null);
    tvSeeAllView = null;
    ivBankView.setOnClickListener(null);
    ivBankView = null;
  }
}
