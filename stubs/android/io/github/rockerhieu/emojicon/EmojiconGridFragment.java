// Stand-in for Emojicon (io.github.rockerhieu.emojicon): holds the listener that EmojiconsFragment tells which emoji was tapped.
package io.github.rockerhieu.emojicon;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

public final class EmojiconGridFragment {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    private EmojiconGridFragment() {
    }
}
