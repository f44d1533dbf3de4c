package com.jalritec.nine.popup;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.BaseWebActivity;
import com.jalritec.nine.api.HttpConstants;

import razerdp.basepopup.BasePopupWindow;

/**
 * Privacy consent popup. Cancel exits the app, and the caller supplies the confirm action through
 * setAgreeClick.
 */
public class PrivacyPopup extends BasePopupWindow {

    private View contentView;
    private TextView tvCancel;
    private SmartLoadingView tvConfirm;
    private Context context;
    private TextView tvTips, tvBottom;
    private ClickableSpan privacyClick, policyClick;

    /**
     * highlight() runs here and writes into tvTips and tvBottom, which only onCreateContentView
     * assigns.
     */
    public PrivacyPopup(Context context) {
        super(context);
        this.context = context;
        highlight();
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_privacy);
        }
        tvTips = contentView.findViewById(R.id.tv_privacy);
        tvBottom = contentView.findViewById(R.id.tv_bottom);
        tvCancel = contentView.findViewById(com.jalritec.commonbase.R.id.tv_cancel);
        tvConfirm = contentView.findViewById(R.id.btn_allow);
        // Declining exits the whole app rather than only dismissing the popup.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.exitApp();
            }
        });

        return contentView;
    }

    public void setAgreeClick(View.OnClickListener clickListener) {
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(clickListener);
        }
    }

    /**
     * Turns the agreement and privacy phrases in both texts into tappable colored links. The
     * offsets are fixed character positions in the string resources for each language, so any
     * change to those strings must move them too.
     */
    public void highlight() {
        // Only the system language picks the branch. zh uses the Chinese offsets, and every other
        // language uses the English ones.
        if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {

            privacyClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // The Intent is built with the top activity but started through the popup's
                    // context.
                    Intent intent = new Intent(ActivityUtils.getTopActivity(), BaseWebActivity.class);
                    intent.putExtra("url", HttpConstants.USER_PRIVACY_URL);
                    context.startActivity(intent);
                }

            };
            policyClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Intent intent = new Intent(ActivityUtils.getTopActivity(), BaseWebActivity.class);
                    intent.putExtra("url", HttpConstants.USER_AGREEMENT_URL);
                    context.startActivity(intent);
                }
            };
            SpannableStringBuilder sb = new SpannableStringBuilder(StringUtils.getString(R.string.privacy_popup_tips));
            SpannableStringBuilder sb2 = new SpannableStringBuilder(StringUtils.getString(R.string.privacy_popup_bottom));

            // End indices are exclusive, so 3..9 links six characters to the agreement, and the
            // privacy link runs from 10 to the end of the bottom text.
            sb2.setSpan(policyClick, 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb2.setSpan(privacyClick, 10, sb2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            sb2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.res_color_00C4CC)),
                    3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.res_color_00C4CC)),
                    11, sb2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod, ClickableSpan taps are not delivered and the text only
            // shows the color.
            tvBottom.setMovementMethod(LinkMovementMethod.getInstance());
            tvBottom.setText(sb2);

            // setSpan throws IndexOutOfBoundsException if the tips string is shorter than 97
            // characters.
            sb.setSpan(policyClick, 84, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(privacyClick, 91, 97, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // INCLUSIVE_INCLUSIVE only matters for text inserted at the edges later. Here it
            // colors the same range as the link.
            sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.res_color_00C4CC)),
                    84, 90, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.res_color_00C4CC)),
                    91, 97, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            tvTips.setMovementMethod(LinkMovementMethod.getInstance());
            tvTips.setText(sb);
        } else {
            privacyClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Intent intent = new Intent(ActivityUtils.getTopActivity(), BaseWebActivity.class);
                    intent.putExtra("url", HttpConstants.USER_PRIVACY_URL);
                    context.startActivity(intent);
                }

            };
            policyClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Intent intent = new Intent(ActivityUtils.getTopActivity(), BaseWebActivity.class);
                    intent.putExtra("url", HttpConstants.USER_AGREEMENT_URL);
                    context.startActivity(intent);
                }
            };
            SpannableStringBuilder sb = new SpannableStringBuilder(StringUtils.getString(R.string.privacy_popup_tips));
            SpannableStringBuilder sb2 = new SpannableStringBuilder(StringUtils.getString(R.string.privacy_popup_bottom));

            // English offsets: the agreement link covers characters 11 to 27, and the privacy link
            // runs from 30 to the end.
            sb2.setSpan(policyClick, 11, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb2.setSpan(privacyClick, 30, sb2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            sb2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.res_color_00C4CC)),
                    11, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.res_color_00C4CC)),
                    30, sb2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvBottom.setMovementMethod(LinkMovementMethod.getInstance());
            tvBottom.setText(sb2);

            // English tips links cover 97..112 and 118..134, so the tips string must be at least
            // 135 characters long.
            sb.setSpan(policyClick, 97, 113, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(privacyClick, 118, 135, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.res_color_00C4CC)),
                    97, 113, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.res_color_00C4CC)),
                    118, 135, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            tvTips.setMovementMethod(LinkMovementMethod.getInstance());
            tvTips.setText(sb);
        }
    }

}
