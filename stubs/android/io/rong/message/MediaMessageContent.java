// Stand-in for Rong Cloud IM (io.rong.message): content with a media file, local on the sender's side and uploaded to the relay.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public abstract class MediaMessageContent extends MessageContent {
    Uri localPath;
    private Uri mediaUrl;

    /** The file on this device; null for received content. */
    public Uri getLocalPath() {
        return localPath;
    }

    /** Where the uploaded file is served; null until uploaded. */
    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
