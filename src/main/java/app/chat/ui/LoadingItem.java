package app.chat.ui;

/** Only item of the messages list while the first page loads. */
public final class LoadingItem {
    @Override
    public boolean equals(Object o) { return o instanceof LoadingItem; }

    @Override
    public int hashCode() { return LoadingItem.class.hashCode(); }
}
