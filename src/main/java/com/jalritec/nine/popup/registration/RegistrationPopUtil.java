package com.jalritec.nine.popup.registration;

import android.content.Context;
import android.content.Intent;

import com.jalritec.nine.activity.NewRegistrationPopupActivity;

/**
 * Opens the registration-status popup; the code picks its texts and buttons.
 */
public class RegistrationPopUtil {

    public static void showRegistrationPop(Context context, int code) {
        context.startActivity(new Intent(context, NewRegistrationPopupActivity.class).putExtra("code", code));
    }
}
