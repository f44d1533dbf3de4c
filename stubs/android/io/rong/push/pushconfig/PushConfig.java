// Stand-in for Rong Cloud push (io.rong.push.pushconfig): the push configuration; the app sets no vendor channel in it.
package io.rong.push.pushconfig;

public class PushConfig {
    public static class Builder {
        public PushConfig build() {
            return new PushConfig();
        }
    }
}
