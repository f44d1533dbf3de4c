// Stand-in for Rong Cloud push (io.rong.push): takes the push configuration; this machine has no vendor push channel to set up.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    public static void setPushConfig(PushConfig config) {
    }
}
