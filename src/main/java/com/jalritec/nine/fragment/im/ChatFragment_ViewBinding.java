/*
 * Butter Knife binding for ChatFragment: the constructor copies fourteen views out of source into
 * the fragment's fields, and unbind sets the same fourteen fields back to null, so the fragment
 * drops its view references once unbound.
 */
package com.jalritec.nine.fragment.im;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalritec.nine.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  /**
   * Every lookup is required: a missing id or a view of another type throws at bind time, and the
   * quoted field name is what the error message reports.
   */
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    target.recChatList = Utils.findRequiredViewAsType(source, R.id.rec_chat_list, "field 'recChatList'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.seeAll = Utils.findRequiredViewAsType(source, R.id.tv_see_all, "field 'seeAll'", TextView.class);
    target.tvNewFriendsCount = Utils.findRequiredViewAsType(source, R.id.tv_new_friends_count, "field 'tvNewFriendsCount'", TextView.class);
    target.recNewFriends = Utils.findRequiredViewAsType(source, R.id.rec_new_friends, "field 'recNewFriends'", RecyclerView.class);
    target.recSeeMe = Utils.findRequiredViewAsType(source, R.id.rec_see_me, "field 'recSeeMe'", RecyclerView.class);
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    target.ivSeeMeNoData = Utils.findRequiredViewAsType(source, R.id.iv_see_me_no_data, "field 'ivSeeMeNoData'", ImageView.class);
    target.tvNoSeeMeData = Utils.findRequiredViewAsType(source, R.id.tv_see_me_no_data, "field 'tvNoSeeMeData'", TextView.class);
    target.tv_see_mee_all = Utils.findRequiredViewAsType(source, R.id.tv_see_mee_all, "field 'tv_see_mee_all'", TextView.class);
    // The field name differs from the id here, so the message string names preSetting while the
    // lookup uses iv_user_preference_setting.
    target.preSetting = Utils.findRequiredViewAsType(source, R.id.iv_user_preference_setting, "field 'preSetting'", ImageView.class);
    target.lottieInvite = Utils.findRequiredViewAsType(source, R.id.lottie_invite, "field 'lottieInvite'", LottieAnimationView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor must also be nulled here, so adding a binding means
    // adding a line in both places.
    target.recChatList = null;
    target.etSearch = null;
    target.seeAll = null;
    target.tvNewFriendsCount = null;
    target.recNewFriends = null;
    target.recSeeMe = null;
    target.ivInvite = null;
    target.ivSeeMeNoData = null;
    target.tvNoSeeMeData = null;
    target.tv_see_mee_all = null;
    target.preSetting = null;
    target.lottieInvite = null;
    target.ivShare = null;
    target.tvInvite = null;
  }
}
