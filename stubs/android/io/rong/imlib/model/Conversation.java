// Stand-in for Rong Cloud IM (io.rong.imlib.model): a conversation as listed by the client stand-in, seen through its latest message.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType { PRIVATE, GROUP }

    private final Message latest;
    private final int unreadMessageCount;

    public Conversation(Message latest, int unreadMessageCount) {
        this.latest = latest;
        this.unreadMessageCount = unreadMessageCount;
    }

    public String getTargetId() {
        return latest.getTargetId();
    }

    /** Sender of the latest message. */
    public String getSenderUserId() {
        return latest.getSenderUserId();
    }

    public MessageContent getLatestMessage() {
        return latest.getContent();
    }

    /** Time of the latest message. */
    public long getSentTime() {
        return latest.getSentTime();
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }
}
