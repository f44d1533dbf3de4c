/*
 * Lets the user type a four-letter MBTI type, checks it against sixteen accepted codes and saves
 * it to the user profile. The VerifyEditText completion callback stores the upper-cased code and
 * toggles the next button. Pressing next either sends the code through PreferencesPresenter or
 * shows MbtiFlasePopup, whose action opens the QuestionOne questionnaire instead. The presenter
 * answers through updateUserInfoSuccess or updateUserInfoError, and on success the screen moves to
 * the edit screen or the photo upload screen according to the IS_FORM_EDIT extra. A global layout
 * listener scrolls the form so the button stays above the soft keyboard.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.question.mbti.QuestionOne;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.popup.MbtiFlasePopup;
import com.jalritec.nine.util.L;
import com.jalritec.nine.widget.VerifyEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MbtiInputActivity extends BaseActivity implements IPreferencesContract.IPreferencesView {

    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;
    @BindView(R.id.verify_code)
    VerifyEditText verifyEditText;
    @BindView(R.id.layout_parent)
    ConstraintLayout layoutParent;
    /**
     * Holds the last completed code in upper case; it stays null until VerifyEditText first
     * reports completion.
     */
    private String mbtiContent;
    private List<String> list;

    private MbtiFlasePopup mbtiFlasePopup;
    /**
     * Read once from the launching intent, then passed on to QuestionOne and used to pick the
     * screen shown after a successful save.
     */
    private boolean isFromEdit;

    @InjectPresenter
    PreferencesPresenter preferencesPresenter;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_input_mbti);
    }

    @Override
    protected void initViews() {
        //输入法监听事件
        initKeyboard();
        //逐个输入的监听
        initVerifyEditText();
    }

    private void initVerifyEditText() {
        verifyEditText.addInputCompleteListener(new VerifyEditText.InputCompleteListener() {
            @Override
            public void complete(String code) {
                //隐藏输入法
                KeyboardUtils.hideSoftInput(MbtiInputActivity.this);
                // Locale.ROOT keeps upper-casing independent of the device language, so "infp"
                // becomes "INFP" and matches the list.
                mbtiContent = code.toUpperCase(Locale.ROOT);
                // The button becomes clickable only for exactly four characters; any other length
                // reported here disables it again.
                if (code.length() == 4){
                    btnNext.setSmartClickable(true);
                } else {
                    btnNext.setSmartClickable(false);
                }
            }

        });
    }


    @OnClick({R.id.layout_parent, R.id.btn_next, R.id.finish, R.id.question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_parent:
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.btn_next:
                // A null or unmatched code fails the check, so the popup is shown and nothing is
                // saved.
                if (checkMbti(mbtiContent)) {
                    requestInfo();
                } else {
                    // The popup is created once and reused, and its button listener is set again
                    // on every failed attempt.
                    if (mbtiFlasePopup == null) {
                        mbtiFlasePopup = new MbtiFlasePopup(this);
                    }
                    mbtiFlasePopup.setBtnAllowClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The popup's action opens the questionnaire with the same edit flag,
                            // then hides the keyboard and dismisses the popup.
                            Intent intent = new Intent(MbtiInputActivity.this, QuestionOne.class);
                            intent.putExtra(CommonContent.IS_FORM_EDIT, isFromEdit);
                            startActivity(new Intent(intent));
                            KeyboardUtils.hideSoftInput(MbtiInputActivity.this);
                            mbtiFlasePopup.dismiss();
                        }
                    });
                    mbtiFlasePopup.showPopupWindow();
                }
                break;
            case R.id.question:
                // The question link skips validation and goes straight to the questionnaire.
                Intent intent = new Intent(this, QuestionOne.class);
                intent.putExtra(CommonContent.IS_FORM_EDIT, isFromEdit);
                startActivity(new Intent(intent));
                break;
            case R.id.finish:
                finish();
                break;
        }
    }

    /**
     * Exact, case-sensitive linear search over the sixteen entries; String.equals returns false
     * for a null argument, so a null code yields false.
     */
    private boolean checkMbti(String mbtiContent) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(mbtiContent)) {
                return true;
            }
        }
        return false;
    }

    private void initKeyboard() {
        layoutParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前界面可视部分
                Rect r = new Rect();
                // The visible display frame excludes the area covered by the soft keyboard, so its
                // bottom moves up when the keyboard opens.
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getHeight();
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightdifference = screenHeight - r.bottom;
                //键盘弹出后，需要滚动的距离（键盘高度 - 按钮距离底部的高度）
                int dis = heightdifference - (screenHeight - btnNext.getBottom());
                // Worked example: a decor height of 2000 and a visible bottom of 1200 give a
                // keyboard height of 800. A button bottom of 1500 leaves 500 below the button, so
                // dis is 300 and the layout scrolls by 360, the extra 60 pixels leaving a margin.
                // With the keyboard closed, the difference is normally far smaller than the space
                // below the button, so dis is negative and the scroll returns to 0.
                if (dis > 0) {
                    layoutParent.scrollTo(0, dis + 60);
                } else {
                    //键盘隐藏时，滚动到顶部
                    layoutParent.scrollTo(0, 0);
                }
            }
        });
    }

    @Override
    protected void initData() throws Exception {
        // Defaults to false when the extra is absent, which sends a successful save on to
        // PhotoUploadActivity.
        isFromEdit = getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false);
        // 写死的mbti类型列表
        list = new ArrayList<>();
        // The sixteen accepted codes; checkMbti compares input against these exact upper-case
        // strings.
        list.add("INFP");
        list.add("ENFP");
        list.add("INFJ");
        list.add("ENFJ");
        list.add("INTJ");
        list.add("ENTJ");
        list.add("INTP");
        list.add("ENTP");
        list.add("ISFP");
        list.add("ESFP");
        list.add("ISTP");
        list.add("ESTP");
        list.add("ISFJ");
        list.add("ESFJ");
        list.add("ISTJ");
        list.add("ESTJ");
    }

    private void requestInfo() {
        // The loading indicator stays up until one of the two presenter callbacks hides it.
        showLoading();
        // The update request takes a list of key/answer maps; here it carries one entry keyed
        // "MBTI" with the entered code.
        ArrayList<Map> volis = new ArrayList<>();
        Map map = new HashMap();
        map.put("key", "MBTI");
        map.put("answer", mbtiContent);
        volis.add(map);
        preferencesPresenter.requestUpdateUserInfo(volis);
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
        hideLoading();
        if (isFromEdit) {
            startActivity(new Intent(this, EditUserInfoActivity.class));
        } else {
            startActivity(new Intent(this, PhotoUploadActivity.class));
        }
    }

    @Override
    public void updateUserInfoError(Object error) {
        hideLoading();
        L.showErrorToast(error);
    }
}
