/*
 * A chat room as Gson reads it from the chat service, with final fields set through one
 * constructor. getType() keeps the raw type string, while type() turns it into a ChatRoomType
 * through fromServerValue. Equality and hashing use all five fields. So two copies of one room
 * with different last messages are unequal, while their last messages compare only by
 * ChatMessage's id and room id.
 */
package com.quavenor.core.microservices.chat.response;

import com.google.gson.annotations.SerializedName;

/** A chat room the user can open, with its last message. */
public final class ChatRoom {
    @SerializedName("id")
    private final String id;
    @SerializedName("type")
    private final String type;
    @SerializedName("name")
    private final String name;
    @SerializedName("is_excluded")
    private final boolean excluded;
    @SerializedName("last_message")
    private final ChatMessage lastMessage;

    public ChatRoom(String id, String type, String name, boolean excluded, ChatMessage lastMessage) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.excluded = excluded;
        this.lastMessage = lastMessage;
    }

    public String getId() { return id; }

    /** The same id, under the name the room-list code uses. */
    public String roomId() { return id; }

    /** The type string the chat service sends, e.g. "support". */
    public String getType() { return type; }

    /**
     * Parsed anew on each call; nothing is cached.
     */
    public ChatRoomType type() { return ChatRoomType.fromServerValue(type); }

    public String getName() { return name; }

    public boolean isExcluded() { return excluded; }

    public ChatMessage lastMessage() { return lastMessage; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ChatRoom)) return false;
        ChatRoom other = (ChatRoom) o;
        // Objects.equals lets any of these fields be null on either side.
        return java.util.Objects.equals(id, other.id) && java.util.Objects.equals(type, other.type)
                && java.util.Objects.equals(name, other.name) && excluded == other.excluded
                && java.util.Objects.equals(lastMessage, other.lastMessage);
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(id, type, name, excluded, lastMessage); }
}
