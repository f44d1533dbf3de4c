/*
 * A chooser popup for the kind of identity document. It reports back whether the resident option
 * was picked or one of three other documents. The four rows all share this popup as their click
 * listener. onClick maps the clicked row's id to a boolean, passes it to the isSelectIdCard
 * callback given at construction, and then dismisses.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;

import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class OtherIdentifications extends BasePopupWindow implements View.OnClickListener {

    private View chineseResident;
    private View passport;
    private View taiWanPermit;
    private View hongKongPermit;
    private Context mContext;
    /**
     * The receiver of the selection. It is set once in the constructor and called on every
     * recognised click, so it must be non-null.
     */
    private isSelectIdCard isSelectIdCard;
    private View contentView;

    public OtherIdentifications(Context context, isSelectIdCard isSelectIdCard) {
        super(context);
        mContext = context;
        this.isSelectIdCard = isSelectIdCard;
    }

    @Override
    public View onCreateContentView() {
        // This inflates fresh on every call with no caching, so each call replaces the row views
        // and registers the listeners again.
        contentView = createPopupById(R.layout.popup_other_identifications);
        chineseResident = contentView.findViewById(R.id.chinese_resident);
        passport = contentView.findViewById(R.id.popup_tv_passport);
        taiWanPermit = contentView.findViewById(R.id.popup_tv_taiwan_permit);
        hongKongPermit = contentView.findViewById(R.id.popup_tv_hong_kong_permit);
        chineseResident.setOnClickListener(this);
        passport.setOnClickListener(this);
        taiWanPermit.setOnClickListener(this);
        hongKongPermit.setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's id selects the result. chinese_resident passes true, while passport,
        // taiwan_permit and hong_kong_permit all pass false. Any other id is ignored and the popup
        // stays open.
        switch (v.getId()) {
            case R.id.chinese_resident:
                isSelectIdCard.selectOther(true);
                dismiss();
                break;
            case R.id.popup_tv_passport:
            case R.id.popup_tv_taiwan_permit:
            case R.id.popup_tv_hong_kong_permit:
                isSelectIdCard.selectOther(false);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The caller's callback. chinesIdCard is true only for the resident row.
     */
    public interface isSelectIdCard {
        void selectOther(boolean chinesIdCard);
    }
}
