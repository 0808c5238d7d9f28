package app.chat.ui;

/** Last item of the messages list while older messages can still be loaded. */
public final class LoadMoreItem {
    @Override
    public boolean equals(Object o) { return o instanceof LoadMoreItem; }

    @Override
    public int hashCode() { return LoadMoreItem.class.hashCode(); }
}
