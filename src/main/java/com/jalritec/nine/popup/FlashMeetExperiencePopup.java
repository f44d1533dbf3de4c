/*
 * Shows a popup with two star bars, one for a person and one for quality, each paired with an
 * image that follows the bar's whole-star value. Every change on either bar stores that bar's
 * value and then passes both stored values to the setRating callback given at construction. The
 * value of the bar not yet moved stays 0 until that bar reports a change. The confirm button's
 * click comes from outside through setBtnClick, which relies on onCreateContentView having already
 * found the button.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import razerdp.basepopup.BasePopupWindow;

/**
 * 体验评分弹窗
 */
public class FlashMeetExperiencePopup extends BasePopupWindow {

    /**
     * Starts at 0 and is only replaced when the person bar reports a change, so early reports may
     * carry 0 here.
     */
    private int peopleRatingNum;                   //人物评分
    private int qualityRatingNum;                  //质量评分
    private ScaleRatingBar scaleRatingBarPeople;   //人物评分条
    private ScaleRatingBar scaleRatingBarQuality;  //质量评分条
    private ImageView iv_people;                   //人物评分表情条
    private ImageView iv_quality;                  //质量评分表情条
    private SmartLoadingView btnAllow;
    /**
     * Callback from the constructor; it is called on every change without a null check, so it must
     * not be null.
     */
    private setRating setRating;
    private View contentView;

    public FlashMeetExperiencePopup(Context context,
                                    com.jalritec.nine.popup.FlashMeetExperiencePopup.setRating setRating) {
        super(context);
        this.setRating = setRating;
    }

    @Override
    public View onCreateContentView() {
        // The view is inflated only once, but the lookups and listener registrations below run on
        // every call and rebind the same views.
        if (null == contentView) {
            contentView = createPopupById(R.layout.popup_flash_meet_experience);
        }
        scaleRatingBarPeople = contentView.findViewById(R.id.people_rating);
        scaleRatingBarQuality = contentView.findViewById(R.id.quality_rating);
        iv_people = contentView.findViewById(R.id.iv_people);
        iv_quality = contentView.findViewById(R.id.iv_quality);
        btnAllow = contentView.findViewById(R.id.btn_allow);
        scaleRatingBarPeople.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                // The float is truncated, so 3.5 becomes 3. Only 1 to 5 swap the image; any other
                // value, such as 0, keeps the previous image but is still stored and reported.
                int rationNum = (int) rating;
                switch (rationNum) {
                    case 1:
                        iv_people.setImageResource(R.mipmap.disvover_icon_d11_rating_1);
                        break;
                    case 2:
                        iv_people.setImageResource(R.mipmap.disvover_icon_d11_rating_2);
                        break;
                    case 3:
                        iv_people.setImageResource(R.mipmap.disvover_icon_d11_rating_3);
                        break;
                    case 4:
                        iv_people.setImageResource(R.mipmap.disvover_icon_d11_rating_4);
                        break;
                    case 5:
                        iv_people.setImageResource(R.mipmap.disvover_icon_d11_rating_5);
                        break;
                    default:
                        break;
                }
                peopleRatingNum = rationNum;
                // Sends the new person value together with whatever the quality bar last reported.
                setRating.setRatingNum(peopleRatingNum, qualityRatingNum);
            }
        });
        scaleRatingBarQuality.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                int rationNum = (int) rating;
                switch (rationNum) {
                    case 1:
                        iv_quality.setImageResource(R.mipmap.disvover_icon_d11_rating_1);
                        break;
                    case 2:
                        iv_quality.setImageResource(R.mipmap.disvover_icon_d11_rating_2);
                        break;
                    case 3:
                        iv_quality.setImageResource(R.mipmap.disvover_icon_d11_rating_3);
                        break;
                    case 4:
                        iv_quality.setImageResource(R.mipmap.disvover_icon_d11_rating_4);
                        break;
                    case 5:
                        iv_quality.setImageResource(R.mipmap.disvover_icon_d11_rating_5);
                        break;
                    default:
                        break;
                }
                // Mirrors the person bar: after person 4 and then quality 2, the callback receives
                // (4, 2).
                qualityRatingNum = rationNum;
                setRating.setRatingNum(peopleRatingNum, qualityRatingNum);
            }
        });
        return contentView;
    }


    /**
     * 设置按钮点击事件
     */
    public void setBtnClick(View.OnClickListener listener) {
        // btnAllow is assigned in onCreateContentView, so this must be called after the content
        // view exists.
        btnAllow.setOnClickListener(listener);
    }

    /**
     * Receives the person value first and the quality value second, after each change on either
     * bar.
     */
    public interface setRating {
        void setRatingNum(int peopleRatingNum, int qualityRatingNum);
    }
}
