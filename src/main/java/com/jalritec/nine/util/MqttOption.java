package com.jalritec.nine.util;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

/**
 * Connection options for the app's MQTT link: a clean session that reconnects by itself.
 */
public class MqttOption {

    public static MqttConnectOptions getOptions() {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setAutomaticReconnect(true);
        options.setConnectionTimeout(10);
        options.setKeepAliveInterval(20);
        return options;
    }
}
