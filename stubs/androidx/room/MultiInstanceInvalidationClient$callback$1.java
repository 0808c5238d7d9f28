// Stand-in for androidx.room.MultiInstanceInvalidationClient$callback$1 (AndroidX Room), named as the
// app's files call it: the callback that hands invalidated table names to the client.
package androidx.room;

public final class MultiInstanceInvalidationClient$callback$1 {
    private MultiInstanceInvalidationClient$callback$1() {
    }

    public static void k(MultiInstanceInvalidationClient client, String[] tables) {
        client.invalidated(tables);
    }
}
