// Stand-in for androidx.lifecycle:lifecycle-viewmodel's ViewModel (not served here).
package androidx.lifecycle;

/** A screen's model; its store calls {@link #onCleared()} once, when it is cleared. */
public abstract class ViewModel {
    private volatile boolean cleared;

    public ViewModel() {
    }

    protected void onCleared() {
    }

    final void clear() {
        if (cleared) return;
        cleared = true;
        onCleared();
    }
}
