// Stand-in for LFilePicker (com.leon.lfilepickerlibrary): starts LFilePickerActivity for a result; the chosen paths come back under Constant.RESULT_INFO.
package com.leon.lfilepickerlibrary;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class LFilePicker {

    private Fragment fragment;
    private int requestCode;
    private int maxNum = 1;

    public LFilePicker withSupportFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** How many files make up a choice. */
    public LFilePicker withMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public void start() {
        Intent intent = new Intent(fragment.requireContext(), LFilePickerActivity.class);
        fragment.startActivityForResult(intent.putExtra(LFilePickerActivity.MAX_NUM, maxNum), requestCode);
    }
}
