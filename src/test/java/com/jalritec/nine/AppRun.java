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
            backend.startMqtt("tcp://127.0.0.1:1883");
            System.setProperty("nine.backend", backend.url());
        }
        return backend;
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

    /** Advances the app's clock, running what falls due. */
    public static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Binds the app's MqttService as Android would: Robolectric hands bindService no binder of its own. */
    private static void bindServices() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        MqttService service = Robolectric.setupService(MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, MqttService.class), service.onBind(new android.content.Intent()));
    }

    public static <T extends Activity> T launch(Class<T> type) {
        bindServices();
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        return controller.get();
    }

    /** The activity that the app started last, created and resumed as the host would. */
    public static Activity next(Activity from) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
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
