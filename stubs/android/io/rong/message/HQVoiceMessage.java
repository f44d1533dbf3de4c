// Stand-in for Rong Cloud IM (io.rong.message): a voice message's content (the recorded file and its length in seconds).
package io.rong.message;

import android.net.Uri;

public class HQVoiceMessage extends MediaMessageContent {
    private int duration;

    public static HQVoiceMessage obtain(Uri localUri, int duration) {
        HQVoiceMessage message = new HQVoiceMessage();
        message.localPath = localUri;
        message.duration = duration;
        return message;
    }

    public int getDuration() {
        return duration;
    }

    /** The uploaded file's URL, as text. */
    public String getFileUrl() {
        return getMediaUrl() == null ? null : getMediaUrl().toString();
    }

    /** The file's name: the last segment of its local path, or of its URL when received. */
    public String getName() {
        Uri uri = localPath != null ? localPath : getMediaUrl();
        return uri == null ? null : uri.getLastPathSegment();
    }
}
