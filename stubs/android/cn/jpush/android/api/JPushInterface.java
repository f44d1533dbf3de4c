// Stand-in for JPush (cn.jpush.android.api): receives the pushes for this install's registration id over the app's MQTT broker (topic jpush/{id}) and hands them to the app as JPush does.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * A push is {"alert": text or null, "extras": {...}}: with an alert it is a notification, posted
 * here, whose tap sends NOTIFICATION_OPENED; without one a message, sent as MESSAGE_RECEIVED.
 * Both carry the extras JSON in EXTRA, to the app's receiver.
 */
public class JPushInterface {
    private static MqttClient client;
    private static int notifications;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        resumePush(context);
    }

    public static synchronized void stopPush(Context context) {
        try {
            if (client != null) {
                client.disconnect(0);
                client.close();
            }
        } catch (MqttException ignored) {
        }
        client = null;
    }

    /** Connects to the broker that the app's MQTT client uses, as this install, and listens for its pushes. */
    public static synchronized void resumePush(Context context) {
        stopPush(context);
        Context app = context.getApplicationContext();
        String id = getRegistrationID(app);
        try {
            client = new MqttClient("tcp://mqtt.broker.example:1883", "jpush-" + id, new MemoryPersistence());
            client.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    new Handler(Looper.getMainLooper()).post(() -> deliver(app, new String(message.getPayload(), java.nio.charset.StandardCharsets.UTF_8)));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            client.connect();
            client.subscribe("jpush/" + id, 1);
        } catch (MqttException e) { // no broker: no pushes, as without a network
            client = null;
        }
    }

    private static void deliver(Context app, String payload) {
        try {
            JSONObject push = new JSONObject(payload);
            Intent intent = new Intent(push.isNull("alert") ? "cn.jpush.android.intent.MESSAGE_RECEIVED" : "cn.jpush.android.intent.NOTIFICATION_OPENED")
                    .setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", push.getJSONObject("extras").toString());
            if (push.isNull("alert")) {
                app.sendBroadcast(intent);
                return;
            }
            NotificationManager manager = app.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("jpush", "JPush", NotificationManager.IMPORTANCE_DEFAULT));
            int n = ++notifications;
            manager.notify(n, new Notification.Builder(app, "jpush").setSmallIcon(app.getApplicationInfo().icon)
                    .setContentTitle(app.getApplicationInfo().loadLabel(app.getPackageManager())).setContentText(push.getString("alert")).setAutoCancel(true)
                    .setContentIntent(PendingIntent.getBroadcast(app, n, intent, PendingIntent.FLAG_IMMUTABLE)).build());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void setTags(Context context, int sequence, java.util.Set<String> tags) {
    }

    /** A random id made on first use and kept in the app's SharedPreferences. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        String id = preferences.getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("registrationId", id).apply();
        }
        return id;
    }
}
