package com.jalritec.nine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalritec.stub.server.Backend;

import org.eclipse.paho.android.service.MqttService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the host does for the app under Robolectric: the backend stand-in, the broker, time and screens. */
public final class AppRun {
    public static Backend backend;

    private AppRun() {
    }

    /** Starts the backend stand-in once per JVM (and mosquitto on 1883 when none listens) and points the app at it. */
    public static synchronized Backend backend() {
        if (backend == null) {
            startBroker();
            backend = Backend.start(0);
            System.setProperty("nine.backend", backend.url());
            backend.startMqtt("tcp://127.0.0.1:1883");
        }
        return backend;
    }

    /** A backend with nobody else signed up, for jobs whose answers depend on who the other users are. */
    public static synchronized Backend freshBackend() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
        return backend();
    }

    private static void startBroker() {
        try (Socket ignored = new Socket("127.0.0.1", 1883)) {
            return;
        } catch (IOException notRunning) {
            // start one below
        }
        try {
            Process broker = new ProcessBuilder("mosquitto", "-p", "1883").redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            Runtime.getRuntime().addShutdownHook(new Thread(broker::destroy));
            for (int i = 0; i < 50; i++) {
                try (Socket ignored = new Socket("127.0.0.1", 1883)) {
                    return;
                } catch (IOException e) {
                    Thread.sleep(100);
                }
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("mosquitto did not start", e);
        }
    }

    /**
     * Starts (or ends) a test as a new process would: ends the IM and push connections, drops the replies on
     * their way to an earlier test's screens, and clears the statics that outlive a Robolectric test
     * (the default EventBus, which still holds earlier tests' screens, and ButterKnife's click
     * debouncer, whose re-enabling post went with the earlier test's looper).
     */
    public static void newProcess() {
        advance(20); // the screens' pending layout pass runs now, not in the next test's set-up before its application exists
        io.rong.imlib.RongIMClient.getInstance().disconnect();
        cn.jpush.android.api.JPushInterface.stopPush(org.robolectric.RuntimeEnvironment.getApplication()); // the app's SDK set-up starts it again
        try {
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) field(com.jalritec.commonbase.http.CommonOkHttpClient.class, "CLIENT").get(null)).dispatcher();
            calls.cancelAll();
            for (int i = 0; i < 100 && calls.runningCallsCount() > 0; i++) {
                Thread.sleep(20);
            }
            ((android.os.Handler) field(com.jalritec.commonbase.http.listener.DisposeDataHandle.class, "MAIN").get(null)).removeCallbacksAndMessages(null);
            field(org.greenrobot.eventbus.EventBus.class, "defaultInstance").set(null, null);
            field(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled").set(null, true);
            // An earlier test's MQTT client hears its service through this one; its late callbacks reach the app's static client.
            field(Class.forName("android.support.v4.content.LocalBroadcastManager"), "mInstance").set(null, null);
            ((java.util.Map<?, ?>) field(com.lzf.easyfloat.EasyFloat.class, "floats").get(null)).clear(); // floating windows go with their process
            com.bumptech.glide.Glide.tearDown(); // its singleton holds the earlier test's application
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static java.lang.reflect.Field field(Class<?> type, String name) throws NoSuchFieldException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Lets the main looper and the network run until the condition holds (or fails after 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app's HTTP client has no call running, and lets their answers reach the screens. */
    public static void waitForReplies() {
        try {
            java.lang.reflect.Field client = com.jalritec.commonbase.http.CommonOkHttpClient.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
            waitFor(() -> calls.runningCallsCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Advances the app's clock, running what falls due. */
    public static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private static MqttService mqttService;
    private static android.app.Application mqttServiceApp;

    /**
     * Binds the app's MqttService as Android would: Robolectric hands bindService no binder of its own.
     * One running service per app, as on Android, so screens of one user share its MQTT connection.
     */
    private static void bindServices() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        if (mqttServiceApp != app) {
            mqttService = Robolectric.setupService(MqttService.class);
            mqttServiceApp = app;
        }
        MqttService service = mqttService;
        shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, MqttService.class), service.onBind(new android.content.Intent()));
    }

    public static <T extends Activity> T launch(Class<T> type) {
        bindServices();
        clicksEnabled();
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        return controller.get();
    }

    /** A test that ends right after a click leaves ButterKnife's re-enabling post unrun: a new screen takes clicks again. */
    private static void clicksEnabled() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that the app started last, created and resumed as the host would. */
    public static Activity next(Activity from) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) { // a system screen (permissions, a browser) is not the app's
            intent = shadowOf(from).getNextStartedActivity();
        }
        if (intent == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            bindServices();
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps a view as a user would: scrolls it into view, fails when it is not shown or has no visible area
     * (no size, squeezed out, or off its window), and otherwise clicks it.
     */
    public static void tap(View view) {
        advance(20); // a frame passes: what was just shown (a popup) is laid out, as before a user sees it
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
            throw new AssertionError(name + " can't be seen, a user can't tap it (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        view.performClick();
    }

    /** The view with this id in the topmost shown popup (dialog) that has one, or null. */
    public static View popupView(int id) {
        List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** WeChat's answer to the app's payment request, sent through the SDK's own channel to the app's WXPayEntryActivity. */
    public static void weChatReturns(int errCode) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = errCode;
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        com.tencent.mm.opensdk.channel.MMessageActV2.send(app, args);
        Robolectric.buildActivity(com.jalritec.nine.wxapi.WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /** The text of the latest toast, plain or CustomToast's (icon above text), or null. */
    public static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) ((ViewGroup) toast.getView()).getChildAt(1)).getText().toString();
    }

    /** The visible views under root, one line each, with their texts. */
    public static List<String> visibleViews(View root) {
        List<String> lines = new ArrayList<>();
        collect(root, "", lines);
        return lines;
    }

    private static void collect(View view, String indent, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        lines.add(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), indent + "  ", lines);
            }
        }
    }
}
