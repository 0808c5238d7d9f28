package app.chat.ui;

/** Only item of the messages list when the room has no messages. */
public final class EmptyItem {
    @Override
    public boolean equals(Object o) { return o instanceof EmptyItem; }

    @Override
    public int hashCode() { return EmptyItem.class.hashCode(); }
}
