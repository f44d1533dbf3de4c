/*
 * Shows toasts built on the application context, so they can be called without an Activity. The
 * icon and Lottie variants build their view and pass it to show, which stacks it above the text in
 * a vertical layout and centers the toast on screen.
 */
package com.jalritec.commonbase.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.Utils;

/**
 * Toasts on the application context: plain text, or text under an icon or a Lottie animation
 * from assets.
 */
public class CustomToast {

    public static void showToast(String msg, boolean isLong) {
        Toast.makeText(Utils.getApp(), msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg, int iconRes) {
        ImageView icon = new ImageView(Utils.getApp());
        icon.setImageResource(iconRes);
        show(msg, icon);
    }

    public static void showToastWithLottie(String msg, String assetName) {
        LottieAnimationView animation = new LottieAnimationView(Utils.getApp());
        animation.setAnimation(assetName);
        // Playback starts before the toast appears, so the animation is already running when it
        // shows.
        animation.playAnimation();
        show(msg, animation);
    }

    private static void show(String msg, View icon) {
        Context context = Utils.getApp();
        // The icon is 64 dp square converted to pixels, for example 192 px on a screen with
        // density 3.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(icon, size, size);
        TextView text = new TextView(context);
        text.setText(msg);
        layout.addView(text);
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
