/*
 * Shows a language picker as an activity styled like a popup, with two options: Chinese and a
 * fallback of English. The isChinese flag holds the pending choice. The two option rows update it
 * and swap the selector icons, and the allow button compares it with the app's current language.
 * When the choice differs, it waits one second, applies the new locale and relaunches the app.
 * When it matches, it shows a toast and does nothing else. Tapping the backdrop or the close icon
 * finishes the activity.
 */
package com.jalritec.nine.popup;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;

import java.util.Locale;

import www.linwg.org.lib.LCardView;

public class ChangeLanguagePopup extends BaseActivity {


    @BindView(R.id.iv_chinese_select)
    ImageView iv_chinese_select;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_english_select)
    ImageView iv_english_select;
    @BindView(R.id.btn_allow)
    TextView btn_allow;
    @BindView(R.id.layout_chinese)
    ConstraintLayout layout_chinese;
    @BindView(R.id.layout_parent)
    ConstraintLayout layoutParent;
    @BindView(R.id.layout_content)
    LCardView layoutContent;
    @BindView(R.id.layout_english)
    ConstraintLayout layout_english;

    /**
     * The pending selection. initViews sets it from the current app language, and only the option
     * rows change it afterwards.
     */
    private boolean isChinese = true;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // Sets the enter animation before the content is shown; the second argument 0 means the
        // outgoing activity has no exit animation.
        overridePendingTransition(R.anim.activity_slide_in_down, 0);
        setContentView(R.layout.popup_change_language);
    }

    @Override
    protected void initViews() {
        // Only the language code "zh" counts as Chinese; every other locale starts with English
        // selected.
        if (LanguageUtils.getAppContextLanguage().getLanguage().equals("zh")){
            isChinese = true;
            iv_chinese_select.setImageResource(R.mipmap.core_selecter_selected);
            iv_english_select.setImageResource(R.mipmap.core_selecter_default);

        }else {
            isChinese = false;
            iv_chinese_select.setImageResource(R.mipmap.core_selecter_default);
            iv_english_select.setImageResource(R.mipmap.core_selecter_selected);
        }

        layout_chinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the option that is already selected returns early, so the icons are not
                // redrawn.
                if (isChinese){
                    return;
                }
                isChinese = true;
                iv_chinese_select.setImageResource(R.mipmap.core_selecter_selected);
                iv_english_select.setImageResource(R.mipmap.core_selecter_default);

            }
        });
        layout_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isChinese){
                    return;
                }
                isChinese = false;
                iv_chinese_select.setImageResource(R.mipmap.core_selecter_default);
                iv_english_select.setImageResource(R.mipmap.core_selecter_selected);


            }
        });

        btn_allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading indicator is hidden on every path: straight away when no change is
                // needed, or inside the delayed runnable before the relaunch.
                showLoading();
                if (isChinese){
                    // Example: the app runs in "en", the user taps Chinese and then allow.
                    // isChinese is true and the language is not "zh", so after 1000 ms the locale
                    // "zh" is applied and the app restarts.
                    if (LanguageUtils.getAppContextLanguage().getLanguage().equals("zh")){
                        CustomToast.showToast(getString(R.string.language_toast),false);
                        hideLoading();
                    }else {
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LanguageUtils.applyLanguage(new Locale("zh"));
                                hideLoading();
                                // The relaunch comes after applyLanguage, so the restarted process
                                // starts with the new locale.
                                AppUtils.relaunchApp();
                            }
                        },1000);
                    }
                }else {
                    // English is chosen: any current language other than "zh" already counts as
                    // English, so only a current "zh" triggers the switch to "en".
                    if (!LanguageUtils.getAppContextLanguage().getLanguage().equals("zh")){
                        CustomToast.showToast(getString(R.string.language_toast),false);
                        hideLoading();
                    }else {
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LanguageUtils.applyLanguage(new Locale("en"));
                                hideLoading();
                                AppUtils.relaunchApp();
                            }
                        },1000);
                    }
                }
            }
        });

        // Tapping the backdrop closes the picker. Clicks inside the card do not reach it, because
        // layoutContent has its own listener that does nothing.
        layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // consumes clicks so they don't reach the parent and close the popup
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    @Override
    protected void initData() throws Exception {
    }
}
