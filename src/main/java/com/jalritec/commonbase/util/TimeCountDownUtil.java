package com.jalritec.commonbase.util;

import android.os.CountDownTimer;

/**
 * Starts counting down as soon as it is created and reports the whole seconds left on each tick.
 */
public class TimeCountDownUtil extends CountDownTimer {

    private final TimeCountDownInter inter;

    public TimeCountDownUtil(long millisInFuture, long countDownInterval, TimeCountDownInter inter) {
        super(millisInFuture, countDownInterval);
        this.inter = inter;
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        inter.onTick(millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        inter.onFinish();
    }

    public void close() {
        cancel();
    }

    public interface TimeCountDownInter {
        void onTick(long seconds);

        void onFinish();
    }
}
