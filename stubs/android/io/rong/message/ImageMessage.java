// Stand-in for Rong Cloud IM (io.rong.message): an image message's content.
package io.rong.message;

import android.net.Uri;

public class ImageMessage extends MediaMessageContent {

    /** The thumbnail and the full-size flag are not kept: the image itself is sent. */
    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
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
