package com.jalritec.nine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its host would: the backend stand-in and the broker, then the manifest's
 * launcher activity (Robolectric creates NineApplication first); prints what the screen holds.
 * Run: mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRun.backend();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        AppRun.advance(3000);
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        AppRun.visibleViews(activity.getWindow().getDecorView()).forEach(System.out::println);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Shown over it:");
                AppRun.visibleViews(dialog.getWindow().getDecorView()).forEach(System.out::println);
            }
        }
    }
}
