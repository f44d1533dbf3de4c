// Stand-in for Emojicon (io.github.rockerhieu.emojicon): one emoji, as the text it inserts.
package io.github.rockerhieu.emojicon.emoji;

public class Emojicon {

    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }
}
