// Stand-in for Rong Cloud IM (io.rong.imlib.model): base of a message's content, with the app's JSON extra.
package io.rong.imlib.model;

public abstract class MessageContent {
    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
