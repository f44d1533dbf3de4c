/*
 * Lets the user pick a label either by tapping one of sixteen preset texts or by typing one and
 * pressing confirm. Every pick goes through onClick, which passes the trimmed text to the
 * selectLabel callback from the constructor and then dismisses the popup. A tap on the root
 * layout, or a touch outside the popup, also closes it without calling the callback. The text
 * watcher set up in initEdit enables confirm only while the typed text is not blank.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择标签
 */
public class InputLabelPopup extends BasePopupWindow implements View.OnClickListener{

    private View contentView;
    private ConstraintLayout idParent;
    private EditText etLabel;
    private SmartLoadingView btnConfirm;
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    private TextView tvFour;
    private TextView tv5;
    private TextView tv6;
    private TextView tv7;
    private TextView tv8;
    private TextView tv9;
    private TextView tv10;
    private TextView tv11;
    private TextView tv12;
    private TextView tv13;
    private TextView tv14;
    private TextView tv15;
    private TextView tv16;
    /**
     * Callback from the constructor; onClick calls it without a null check.
     */
    private com.jalritec.nine.popup.InputLabelPopup.selectLabel selectLabel;

    /**
     * 初始化标签弹窗
     */
    public InputLabelPopup(Context context, com.jalritec.nine.popup.InputLabelPopup.selectLabel selectLabel) {
        super(context);
        this.selectLabel = selectLabel;
    }

    @Override
    public View onCreateContentView() {

        // The view is inflated only once, but the lookups and listener registrations below run on
        // every call.
        if (null == contentView) {
            contentView = createPopupById(R.layout.popup_input_label);
        }
        idParent = contentView.findViewById(R.id.id_parent);
        etLabel = contentView.findViewById(R.id.et_label);
        btnConfirm = contentView.findViewById(R.id.btn_confirm);
        tvOne = contentView.findViewById(R.id.tv_1);
        tvTwo = contentView.findViewById(R.id.tv_2);
        tvThree = contentView.findViewById(R.id.tv_3);
        tvFour = contentView.findViewById(R.id.tv_4);
        tv5 = contentView.findViewById(R.id.tv_5);
        tv6 = contentView.findViewById(R.id.tv_6);
        tv7 = contentView.findViewById(R.id.tv_7);
        tv8 = contentView.findViewById(R.id.tv_8);
        tv9 = contentView.findViewById(R.id.tv_9);
        tv10 = contentView.findViewById(R.id.tv_10);
        tv11 = contentView.findViewById(R.id.tv_11);
        tv12 = contentView.findViewById(R.id.tv_12);
        tv13 = contentView.findViewById(R.id.tv_13);
        tv14 = contentView.findViewById(R.id.tv_14);
        tv15 = contentView.findViewById(R.id.tv_15);
        tv16 = contentView.findViewById(R.id.tv_16);

        // The popup itself is the listener for every control, so the clicked view's id alone
        // decides the action in onClick.
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
        tvFour.setOnClickListener(this);
        tvFour.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv6.setOnClickListener(this);
        tv7.setOnClickListener(this);
        tv8.setOnClickListener(this);
        tv9.setOnClickListener(this);
        tv10.setOnClickListener(this);
        tv11.setOnClickListener(this);
        tv12.setOnClickListener(this);
        tv13.setOnClickListener(this);
        tv14.setOnClickListener(this);
        tv15.setOnClickListener(this);
        tv16.setOnClickListener(this);

        btnConfirm.setOnClickListener(this);

        // A tap on the root layout that no child handles reaches onClick and only dismisses.
        idParent.setOnClickListener(this);

        // Needs etLabel and btnConfirm, so it must run after the lookups above.
        initEdit();

        // Lets a touch outside the popup dismiss it as well, with no label reported.
        setOutSideDismiss(true);

        return contentView;
    }

    private void initEdit(){
        //键盘事件监听
        etLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断是否有输入，改变confirm按钮的点击状态
                if (!StringUtils.isEmpty(s.toString().trim())) {
                    btnConfirm.setSmartClickable(true);
                } else {
                    btnConfirm.setSmartClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The typed text is trimmed before it is reported, so " tag " is passed as "tag".
                selectLabel.selectedLabel(etLabel.getText().toString().trim());
                dismiss();
                break;
            case R.id.tv_1:
                // Each preset case reports that view's current text, trimmed, in the same way. The
                // callback runs before dismiss, so it runs while the popup is still showing.
                selectLabel.selectedLabel(tvOne.getText().toString().trim());
                dismiss();
                break;
            case R.id.tv_2:
                selectLabel.selectedLabel(tvTwo.getText().toString().trim());
                dismiss();
                break;
            case R.id.tv_3:
                selectLabel.selectedLabel(tvThree.getText().toString().trim());
                dismiss();
                break;
            case R.id.tv_4:
                selectLabel.selectedLabel(tvFour.getText().toString().trim());
                dismiss();
                break;
            case R.id.tv_5:
                selectLabel.selectedLabel(tv5.getText().toString().trim());
                dismiss();
                break;
            case R.id.tv_6:
                selectLabel.selectedLabel(tv6.getText().toString().trim());
                dismiss();
                break;
            case R.id.tv_7:
                selectLabel.selectedLabel(tv7.getText().toString().trim());
                dismiss();
                break;
            case R.id.tv_8:
                selectLabel.selectedLabel(tv8.getText().toString().trim());
                dismiss();
                break;
            case R.id.tv_9:
                selectLabel.selectedLabel(tv9.getText().toString().trim());
                dismiss();
                break;
            case R.id.tv_10:
                selectLabel.selectedLabel(tv10.getText().toString().trim());
                dismiss();
                break;
            case R.id.tv_11:
                selectLabel.selectedLabel(tv11.getText().toString().trim());
                dismiss();
                break;
            case R.id.tv_12:
                selectLabel.selectedLabel(tv12.getText().toString().trim());
                dismiss();
                break;
            case R.id.tv_13:
                selectLabel.selectedLabel(tv13.getText().toString().trim());
                dismiss();
                break;
            case R.id.tv_14:
                selectLabel.selectedLabel(tv14.getText().toString().trim());
                dismiss();
                break;
            case R.id.tv_15:
                selectLabel.selectedLabel(tv15.getText().toString().trim());
                dismiss();
                break;
            case R.id.tv_16:
                selectLabel.selectedLabel(tv16.getText().toString().trim());
                dismiss();
                break;
            // Closes without calling selectLabel, so no label is reported for this tap.
            case R.id.id_parent:
                dismiss();
                break;
            // Any other id is ignored and leaves the popup open.
            default:
                break;
        }

    }

    /**
     * Receives the chosen label as trimmed text, once per pick, just before the popup dismisses.
     */
    public interface selectLabel {
        void selectedLabel(String title);
    }
}
