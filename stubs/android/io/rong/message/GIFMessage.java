// Stand-in for Rong Cloud IM (io.rong.message): a GIF message's content.
package io.rong.message;

import android.net.Uri;

public class GIFMessage extends MediaMessageContent {

    public static GIFMessage obtain(Uri localUri) {
        GIFMessage message = new GIFMessage();
        message.localPath = localUri;
        return message;
    }

    public Uri getLocalUri() {
        return getLocalPath();
    }

    public Uri getRemoteUri() {
        return getMediaUrl();
    }
}
