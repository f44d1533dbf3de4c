// Stand-in for Baidu location (com.baidu.location): start() reports the location set on this machine (system properties nine.latitude and nine.longitude), or that none is known.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    /** One report, on the main thread, unless stopped before it. */
    public void start() {
        started = true;
        String latitude = System.getProperty("nine.latitude");
        String longitude = System.getProperty("nine.longitude");
        BDLocation location = latitude == null || longitude == null
                ? new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, 62)
                : new BDLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), 61);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                if (started) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
