/*
 * A prompt popup with a looping Lottie animation in the system language, a close icon that
 * dismisses it, and a go button whose handler the caller supplies. The layout is inflated once.
 * The view lookups, the animation setup and the close listener run again on each
 * onCreateContentView call.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.LanguageUtils;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class QuestionHomePopup extends BasePopupWindow {

    private View contentView;

    /*关闭*/
    private ImageView ivClose;

    /*按钮*/
    private SmartLoadingView btnGo;

    private LottieAnimationView lottieAnimationView;

    public QuestionHomePopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_question_home);
        }

        // These lookups sit outside the null check, so the views are found again and the animation
        // is reconfigured each time the content view is requested.
        ivClose = contentView.findViewById(R.id.iv_close);
        btnGo = contentView.findViewById(R.id.btn_go);
        lottieAnimationView = contentView.findViewById(R.id.lottie_view);
        // Only the language code is compared. A locale such as zh_TW gives "zh" and loads the
        // Chinese asset, while every other language, including an empty code, gets the English
        // one.
        if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
            lottieAnimationView.setAnimation("register_animation_cn.json");
        } else {
            lottieAnimationView.setAnimation("register_animation_en.json");
        }
        // The animation is set to loop without end. Nothing in this class starts or stops
        // playback.
        lottieAnimationView.loop(true);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return contentView;
    }

    public void setBtnGoClick(View.OnClickListener clickListener) {
        // If called before onCreateContentView, btnGo is null and the listener is not attached.
        if (btnGo != null) {
            btnGo.setOnClickListener(clickListener);
        }
    }

}
