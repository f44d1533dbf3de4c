/*
 * A razerdp BasePopupWindow that asks the user to confirm joining or cancelling an event, then
 * covers the form with a Lottie success overlay. onCreateContentView inflates the layout once,
 * caches every view and wires the dismiss taps. Most setters check for null, so they do nothing
 * until the content exists. showJoinView and showCancelView use the views directly and must run
 * only after the content is created. The caller picks a mode, attaches the action with
 * setTvBtnClick, and after the outcome calls one of the two success methods, which reuse one
 * overlay with different animation and text.
 */
package com.jalritec.nine.ui.pup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.StringUtils;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

import www.linwg.org.lib.LCardView;

public class EventJoinCancelPopup extends BasePopupWindow {

    /**
     * Inflated layout, kept so later calls return the same views rather than inflating again.
     */
    private View contentView;
    private ConstraintLayout layoutParent;
    private ImageView ivClose;
    private ImageView ivTop;
    private TextView tvTitle;
    private TextView tvInfo;
    private TextView tvBtn;
    private LCardView layoutInfo;
    private LottieAnimationView lottieJoin;
    private TextView joinTitle;
    private TextView joinInfo;
    private ConstraintLayout joinSuccessView;

    public EventJoinCancelPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        // The guard keeps later calls from inflating a second copy and from attaching the
        // listeners twice.
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_event_join_cancel);
            ivClose = contentView.findViewById(R.id.iv_close);
            ivTop = contentView.findViewById(R.id.iv_top);
            tvTitle = contentView.findViewById(R.id.tv_title);
            tvInfo = contentView.findViewById(R.id.tv_info);
            tvBtn = contentView.findViewById(R.id.tv_btn);
            layoutInfo = contentView.findViewById(R.id.layout_info);
            layoutParent = contentView.findViewById(R.id.layout_parent);
            joinSuccessView = contentView.findViewById(R.id.view_join_success);
            lottieJoin = contentView.findViewById(R.id.lottie_join);
            joinTitle = contentView.findViewById(R.id.join_title);
            joinInfo = contentView.findViewById(R.id.join_info);
            // Must run after the lookups above, because it sets listeners on the views they found.
            initClick();
        }
        return contentView;
    }

    private void initClick() {
        // A tap on the background area outside the card closes the popup.
        layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Swallows clicks so taps on the card don't reach the dismissing parent
        layoutInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * id is a drawable resource id. The call has no effect until the content view has been
     * created.
     */
    public void setIvTopResources(int id) {
        if (ivTop != null) {
            ivTop.setImageResource(id);
        }
    }

    public void setTvTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setTvInfo(String content) {
        if (tvInfo != null) {
            tvInfo.setText(content);
        }
    }

    public void setTvBtnText(String btnText) {
        if (tvBtn != null) {
            tvBtn.setText(btnText);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the text's space in the layout, so the card keeps its
     * height.
     */
    public void hideInfo() {
        if (tvInfo != null) {
            tvInfo.setVisibility(View.INVISIBLE);
        }
    }

    public void hideBtn() {
        if (tvBtn != null) {
            tvBtn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The only route for the main button's action. The popup adds no dismiss of its own to this
     * button.
     */
    public void setTvBtnClick(View.OnClickListener onClickListener) {
        if (tvBtn != null) {
            tvBtn.setOnClickListener(onClickListener);
        }
    }

    /**
     * Hides the success overlay first, so a popup that is shown again after a success returns to
     * the join form.
     */
    public void showJoinView() {
        joinSuccessView.setVisibility(View.GONE);
        tvTitle.setText(StringUtils.getString(R.string.event_join_popup_join_title));
        tvInfo.setText(StringUtils.getString(R.string.event_join_popup_join_tips));
        tvBtn.setText(StringUtils.getString(R.string.event_join_popup_join));
        ivTop.setImageResource(R.mipmap.event_detail_img_join);
        tvInfo.setVisibility(View.VISIBLE);
    }

    /**
     * The info text is filled in but left invisible. The title is a fixed English string, unlike
     * the resource strings used elsewhere.
     */
    public void showCancelView() {
        joinSuccessView.setVisibility(View.GONE);
        tvInfo.setVisibility(View.INVISIBLE);
        ivTop.setImageResource(R.mipmap.event_detail_img_quit);
        tvInfo.setText(StringUtils.getString(R.string.event_join_popup_join_tips));
        tvTitle.setText("100% refund only 12 hours before the event");
        tvBtn.setText(StringUtils.getString(R.string.event_join_popup_cancel));
    }

    /**
     * Only joinSuccessView is null-checked; lottieJoin, joinTitle and joinInfo are assumed to come
     * from the same inflation. The animation is loaded from its asset name, then the overlay is
     * shown and playback starts.
     */
    public void showJoinSuccessView() {
        if (joinSuccessView != null) {
            lottieJoin.setAnimation("join_event_success.json");
            joinTitle.setText(StringUtils.getString(R.string.event_join_popup_join_success));
            joinInfo.setText(StringUtils.getString(R.string.event_join_popup_join_success_tips));
            joinSuccessView.setVisibility(View.VISIBLE);
            lottieJoin.playAnimation();
        }
    }

    /**
     * Same overlay as the join success, with the cancel animation asset and cancel texts.
     */
    public void showCancelSuccessView() {
        if (joinSuccessView != null) {
            lottieJoin.setAnimation("cancel_event.json");
            joinTitle.setText(StringUtils.getString(R.string.event_join_popup_cancel_success));
            joinInfo.setText(StringUtils.getString(R.string.event_join_popup_cancel_success_tips));
            joinSuccessView.setVisibility(View.VISIBLE);
            lottieJoin.playAnimation();
        }
    }
}
