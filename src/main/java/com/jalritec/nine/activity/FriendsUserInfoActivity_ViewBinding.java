/*
 * Binds the views of a FriendsUserInfoActivity screen into that activity's fields and sends taps
 * on twelve of those views to the activity's single onViewClicked method. The constructor looks up
 * each view by resource id under one root view and casts it to the field's declared type. It also
 * keeps its own reference to every view it gives a click listener. unbind undoes all of this: it
 * clears the activity's view fields, detaches the listeners and drops its own references. It works
 * once per instance and throws if called again.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalritec.nine.R;

import www.linwg.org.lib.LCardView;

/**
 * Holds the activity from construction until unbind, so the object must stay alive as long as the
 * bindings are in use and be unbound exactly once.
 */
public class FriendsUserInfoActivity_ViewBinding implements Unbinder {
   /**
    * Non-null from construction until unbind. unbind sets it to null, and that null is what marks
    * the bindings as cleared and makes a second unbind throw.
    */
   private FriendsUserInfoActivity target;
   /**
    * Each of the twelve view fields holds one view that was given a click listener, kept only so
    * unbind can detach it. The cancel, mbti and back views are held here even though the activity
    * has no field for them.
    */
   private View view2131297092;
   private View view2131296854;
   private View view2131296900;
   private View view2131297053;
   private View view2131297173;
   private View view2131297233;
   private View view2131297066;
   private View view2131298146;
   private View view2131296852;
   private View view2131296864;
   private View view2131297225;
   private View view2131297140;

    /**
     * Searches the window's decor view, so any id in the whole activity window can be found. It
     * has to run after the content view is set; otherwise the required lookups find nothing and
     * throw.
     */
    public FriendsUserInfoActivity_ViewBinding(FriendsUserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can capture it. Each required lookup throws
     * if the id is absent or the view has the wrong type, and the quoted string names the field or
     * method for that error. The first failure stops binding, leaving the fields bound before it
     * already set on the activity.
     */
    public FriendsUserInfoActivity_ViewBinding(final FriendsUserInfoActivity target, View source) {
        this.target = target;
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
        target.lottieMember = Utils.findRequiredViewAsType(source, R.id.lottie_member, "field 'lottieMember'", LottieAnimationView.class);
        // A view that is both a field and a click target is found untyped first, then cast for the
        // field, then stored for unbind, and only then given its listener. The same four steps
        // repeat for every clickable view below.
        View vip = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
        target.ivVip = Utils.castView(vip, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        this.view2131297092 = vip;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has finished being handled. Because that gate is shared by all such listeners, a fast
        // double tap on two different bound views still reaches onViewClicked only once.
        vip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view routes to this one handler. Passing the tapped view along
                // is what lets the handler tell the twelve sources apart.
                target.onViewClicked(v);
            }
        });
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
        View add = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(add, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        this.view2131296854 = add;
        add.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutVerified = Utils.findRequiredViewAsType(source, R.id.layout_verified, "field 'layoutVerified'", LinearLayout.class);
        // The field tvVerified is filled from the id with the _1 suffix, so a layout change has to
        // keep that id, not one matching the field name.
        target.tvVerified = Utils.findRequiredViewAsType(source, R.id.tv_verified_1, "field 'tvVerified'", TextView.class);
        target.ivVerified = Utils.findRequiredViewAsType(source, R.id.iv_verified, "field 'ivVerified'", ImageView.class);
        target.userPhoto1 = Utils.findRequiredViewAsType(source, R.id.user_photo_1, "field 'userPhoto1'", ImageView.class);
        View chat = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'onViewClicked'");
        target.ivChat = Utils.castView(chat, R.id.iv_chat, "field 'ivChat'", ImageView.class);
        this.view2131296900 = chat;
        chat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View iv_signal = Utils.findRequiredView(source, R.id.iv_signal, "field 'iv_signal' and method 'onViewClicked'");
        target.iv_signal = Utils.castView(iv_signal, R.id.iv_signal, "field 'iv_signal'", ImageView.class);
        this.view2131297053 = iv_signal;
        iv_signal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvHoroscope = Utils.findRequiredViewAsType(source, R.id.tv_horoscope, "field 'tvHoroscope'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        // line3 is looked up without a type, so any View subclass in the layout is accepted and no
        // cast can fail here.
        target.line3 = Utils.findRequiredView(source, R.id.line_3, "field 'line3'");
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
        target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
        target.tvWorkPos = Utils.findRequiredViewAsType(source, R.id.tv_work_pos, "field 'tvWorkPos'", TextView.class);
        target.tvHomeTown = Utils.findRequiredViewAsType(source, R.id.tv_home_town, "field 'tvHomeTown'", TextView.class);
        target.tvDrink = Utils.findRequiredViewAsType(source, R.id.tv_drink, "field 'tvDrink'", TextView.class);
        target.tvSmoke = Utils.findRequiredViewAsType(source, R.id.tv_smoke, "field 'tvSmoke'", TextView.class);
        target.userPhoto2 = Utils.findRequiredViewAsType(source, R.id.user_photo_2, "field 'userPhoto2'", ImageView.class);
        target.recycleLabel = Utils.findRequiredViewAsType(source, R.id.recycle_label, "field 'recycleLabel'", RecyclerView.class);
        target.userPhoto3 = Utils.findRequiredViewAsType(source, R.id.user_photo_3, "field 'userPhoto3'", ImageView.class);
        target.tvUserBind = Utils.findRequiredViewAsType(source, R.id.tv_user_bind, "field 'tvUserBind'", TextView.class);
        target.userPhoto4 = Utils.findRequiredViewAsType(source, R.id.user_photo_4, "field 'userPhoto4'", ImageView.class);
        target.tvAppreciation = Utils.findRequiredViewAsType(source, R.id.tv_appreciation, "field 'tvAppreciation'", TextView.class);
        // The LCardView fields are checked against that exact card class. Replacing the card with
        // another container in the layout makes this lookup throw when binding.
        target.layoutMost = Utils.findRequiredViewAsType(source, R.id.layout_most, "field 'layoutMost'", LCardView.class);
        target.userPhoto5 = Utils.findRequiredViewAsType(source, R.id.user_photo_5, "field 'userPhoto5'", ImageView.class);
        target.tvTitleTerrible = Utils.findRequiredViewAsType(source, R.id.tv_title_terrible, "field 'tvTitleTerrible'", TextView.class);
        target.tvTerrible = Utils.findRequiredViewAsType(source, R.id.tv_terrible, "field 'tvTerrible'", TextView.class);
        target.layoutTerrible = Utils.findRequiredViewAsType(source, R.id.layout_terrible, "field 'layoutTerrible'", LCardView.class);
        target.userPhoto6 = Utils.findRequiredViewAsType(source, R.id.user_photo_6, "field 'userPhoto6'", ImageView.class);
        target.ivTitleVerified = Utils.findRequiredViewAsType(source, R.id.iv_title_verified, "field 'ivTitleVerified'", ImageView.class);
        target.tvSelf = Utils.findRequiredViewAsType(source, R.id.tv_self, "field 'tvSelf'", TextView.class);
        target.layoutSelf = Utils.findRequiredViewAsType(source, R.id.layout_self, "field 'layoutSelf'", LCardView.class);
        // The id carries an iv_ prefix, but the cast requires a TextView, so the view at that id
        // must stay a TextView or binding fails.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.iv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvMbti = Utils.findRequiredViewAsType(source, R.id.tv_mbti, "field 'tvMbti'", TextView.class);
        // The delete card is both a field and a click target. It goes through the same find, cast,
        // store and listen steps as the image buttons above.
        View delete = Utils.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete' and method 'onViewClicked'");
        target.layoutDelete = Utils.castView(delete, R.id.layout_delete, "field 'layoutDelete'", LCardView.class);
        this.view2131297173 = delete;
        delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'scrollView'", ScrollView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", ConstraintLayout.class);
        target.layout_parent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layout_parent'", ConstraintLayout.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.layoutUserPhoto1 = Utils.findRequiredViewAsType(source, R.id.layout_user_photo_1, "field 'layoutUserPhoto1'", LCardView.class);
        target.layoutUserPhoto2 = Utils.findRequiredViewAsType(source, R.id.layout_user_photo_2, "field 'layoutUserPhoto2'", LCardView.class);
        target.layoutUserPhoto3 = Utils.findRequiredViewAsType(source, R.id.layout_user_photo_3, "field 'layoutUserPhoto3'", LCardView.class);
        target.layoutUserPhoto4 = Utils.findRequiredViewAsType(source, R.id.layout_user_photo_4, "field 'layoutUserPhoto4'", LCardView.class);
        target.layoutUserPhoto5 = Utils.findRequiredViewAsType(source, R.id.layout_user_photo_5, "field 'layoutUserPhoto5'", LCardView.class);
        target.layoutUserPhoto6 = Utils.findRequiredViewAsType(source, R.id.layout_user_photo_6, "field 'layoutUserPhoto6'", LCardView.class);
        target.ivMbti = Utils.findRequiredViewAsType(source, R.id.iv_mbti, "field 'ivMbti'", ImageView.class);
        target.tvMbtiCn = Utils.findRequiredViewAsType(source, R.id.tv_mbti_cn, "field 'tvMbtiCn'", TextView.class);
        target.tvMbtiEn = Utils.findRequiredViewAsType(source, R.id.tv_mbti_en, "field 'tvMbtiEn'", TextView.class);
        target.pebbleRecycle = Utils.findRequiredViewAsType(source, R.id.pebble_recycle, "field 'pebbleRecycle'", RecyclerView.class);
        // The my-pebble card follows the same clickable pattern. Its listener is detached in
        // unbind through the matching stored field.
        View mypebble = Utils.findRequiredView(source, R.id.layout_my_pebble, "field 'layoutMyPebble' and method 'onViewClicked'");
        target.layoutMyPebble = Utils.castView(mypebble, R.id.layout_my_pebble, "field 'layoutMyPebble'", LCardView.class);
        this.view2131297233 = mypebble;
        mypebble.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivLookingFor = Utils.findRequiredViewAsType(source, R.id.iv_looking_for, "field 'ivLookingFor'", ImageView.class);
        target.tvLookingFor = Utils.findRequiredViewAsType(source, R.id.tv_looking_for, "field 'tvLookingFor'", TextView.class);
        target.ivRequestSent = Utils.findRequiredViewAsType(source, R.id.iv_request_sent, "field 'ivRequestSent'", ImageView.class);
        View talk = Utils.findRequiredView(source, R.id.iv_talk, "field 'ivTalk' and method 'onViewClicked'");
        target.ivTalk = Utils.castView(talk, R.id.iv_talk, "field 'ivTalk'", ImageView.class);
        this.view2131297066 = talk;
        talk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.passportLottie = Utils.findRequiredViewAsType(source, R.id.passport_lottie, "field 'passportLottie'", LottieAnimationView.class);
        target.tvRequestSent = Utils.findRequiredViewAsType(source, R.id.tv_request_sent, "field 'tvRequestSent'", TextView.class);
        target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
        target.ivOnline = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'ivOnline'", ImageView.class);
        // Two separate views, the text and the image for accept, each get their own listener. Both
        // end in the same onViewClicked, so the handler sees whichever one was tapped.
        View accept = Utils.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'onViewClicked'");
        target.tvAccept = Utils.castView(accept, R.id.tv_accept, "field 'tvAccept'", TextView.class);
        this.view2131298146 = accept;
        accept.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivAccept = Utils.findRequiredView(source, R.id.iv_accept, "field 'ivAccept' and method 'onViewClicked'");
        target.ivAccept = Utils.castView(ivAccept, R.id.iv_accept, "field 'ivAccept'", ImageView.class);
        this.view2131296852 = ivAccept;
        ivAccept.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivTitleMember = Utils.findRequiredViewAsType(source, R.id.iv_title_member, "field 'ivTitleMember'", ImageView.class);
        // cancel, mbti and back are click-only: the activity has no field for them, so they are
        // found untyped, and these stored references are the only way unbind can reach them.
        View cancel = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
        this.view2131296864 = cancel;
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View mbti = Utils.findRequiredView(source, R.id.layout_mbti, "method 'onViewClicked'");
        this.view2131297225 = mbti;
        mbti.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View back = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        this.view2131297140 = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Tears the bindings down in a fixed order: clear the target, null every activity field, then
     * detach and drop each stored listener view.
     */
    @Override
    public void unbind() {
        FriendsUserInfoActivity target = this.target;
        // A null target means unbind already ran. Failing loudly here stops the same instance from
        // being torn down twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first means any later call, even one made while the rest of this
        // method runs, hits the guard above.
        this.target = null;
        // After these assignments every view field on the activity reads null, so activity code
        // that runs after unbind must check for null before touching them.
        target.userName = null;
        target.tvSend = null;
        target.lottieMember = null;
        target.ivVip = null;
        target.tvVip = null;
        target.ivAdd = null;
        target.layoutVerified = null;
        target.tvVerified = null;
        target.ivVerified = null;
        target.userPhoto1 = null;
        target.ivChat = null;
        target.iv_signal = null;
        target.ivSex = null;
        target.tvAge = null;
        target.tvHoroscope = null;
        target.tvHeight = null;
        target.tvLocation = null;
        target.tvSchool = null;
        target.line3 = null;
        target.tvEducation = null;
        target.tvWork = null;
        target.tvWorkPos = null;
        target.tvHomeTown = null;
        target.tvDrink = null;
        target.tvSmoke = null;
        target.userPhoto2 = null;
        target.recycleLabel = null;
        target.userPhoto3 = null;
        target.tvUserBind = null;
        target.userPhoto4 = null;
        target.tvAppreciation = null;
        target.layoutMost = null;
        target.userPhoto5 = null;
        target.tvTitleTerrible = null;
        target.tvTerrible = null;
        target.layoutTerrible = null;
        target.userPhoto6 = null;
        target.ivTitleVerified = null;
        target.tvSelf = null;
        target.layoutSelf = null;
        target.tvTitleName = null;
        target.tvMbti = null;
        target.layoutDelete = null;
        target.scrollView = null;
        target.layoutTitle = null;
        target.layout_parent = null;
        target.lottieAnimationView = null;
        target.layoutUserPhoto1 = null;
        target.layoutUserPhoto2 = null;
        target.layoutUserPhoto3 = null;
        target.layoutUserPhoto4 = null;
        target.layoutUserPhoto5 = null;
        target.layoutUserPhoto6 = null;
        target.ivMbti = null;
        target.tvMbtiCn = null;
        target.tvMbtiEn = null;
        target.pebbleRecycle = null;
        target.layoutMyPebble = null;
        target.ivLookingFor = null;
        target.tvLookingFor = null;
        target.ivRequestSent = null;
        target.ivTalk = null;
        target.passportLottie = null;
        target.tvRequestSent = null;
        target.tvOnline = null;
        target.ivOnline = null;
        target.tvAccept = null;
        target.ivAccept = null;
        target.ivTitleMember = null;
        // Detaching each listener drops the anonymous listener's hold on the activity. A view kept
        // alive elsewhere then no longer keeps the activity reachable. The calls assume the
        // constructor finished, which is the only way an instance exists, so none of these fields
        // is null on the first unbind.
        this.view2131297092.setOnClickListener(null);
        this.view2131297092 = null;
        this.view2131296854.setOnClickListener(null);
        this.view2131296854 = null;
        this.view2131296900.setOnClickListener(null);
        this.view2131296900 = null;
        this.view2131297053.setOnClickListener(null);
        this.view2131297053 = null;
        this.view2131297173.setOnClickListener(null);
        this.view2131297173 = null;
        this.view2131297233.setOnClickListener(null);
        this.view2131297233 = null;
        this.view2131297066.setOnClickListener(null);
        this.view2131297066 = null;
        this.view2131298146.setOnClickListener(null);
        this.view2131298146 = null;
        this.view2131296852.setOnClickListener(null);
        this.view2131296852 = null;
        this.view2131296864.setOnClickListener(null);
        this.view2131296864 = null;
        this.view2131297225.setOnClickListener(null);
        this.view2131297225 = null;
        this.view2131297140.setOnClickListener(null);
        this.view2131297140 = null;
    }
}
