// Stand-in for androidx.lifecycle:lifecycle-livedata-core's LiveData (not served here). Java like the
// library's own, so that Kotlin callers see getValue()/setValue() as the property `value`.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds a value and hands it, on the main thread, to the observers that are active: those added
 * with observeForever, and those whose owner is at least STARTED. An observer whose owner is
 * destroyed is removed.
 */
public abstract class LiveData<T> {
    static final Object NOT_SET = new Object();
    private static Handler mainHandler;

    private final Map<Observer<? super T>, Wrapper> observers = new LinkedHashMap<>();
    private Object data;
    private int version = -1;
    private int activeCount;
    private final Object postLock = new Object();
    private Object pending = NOT_SET;
    private boolean dispatching;
    private boolean dispatchAgain;

    public LiveData(T value) {
        data = value;
        version = 0;
    }

    public LiveData() {
        data = NOT_SET;
    }

    private class Wrapper {
        final Observer<? super T> observer;
        boolean active;
        int lastVersion = -1;

        Wrapper(Observer<? super T> observer) {
            this.observer = observer;
        }

        boolean shouldBeActive() {
            return true;
        }

        boolean isAttachedTo(LifecycleOwner owner) {
            return false;
        }

        void detach() {
        }

        void activeStateChanged(boolean nowActive) {
            if (nowActive == active) return;
            active = nowActive;
            changeActiveCounter(nowActive ? 1 : -1);
            if (active) dispatch(this);
        }
    }

    private class BoundWrapper extends Wrapper implements LifecycleEventObserver {
        final LifecycleOwner owner;

        BoundWrapper(LifecycleOwner owner, Observer<? super T> observer) {
            super(observer);
            this.owner = owner;
        }

        @Override
        boolean shouldBeActive() {
            return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            // The library repeats this until the lifecycle state stops changing during the call.
            // This stub checks the state once, so a state change made by an observer during the
            // call is not followed up here.
            activeStateChanged(shouldBeActive());
        }

        @Override
        boolean isAttachedTo(LifecycleOwner owner) {
            return this.owner == owner;
        }

        @Override
        void detach() {
            owner.getLifecycle().removeObserver(this);
        }
    }

    private void changeActiveCounter(int change) {
        int before = activeCount;
        activeCount += change;
        if (before == 0 && activeCount > 0) onActive();
        else if (before > 0 && activeCount == 0) onInactive();
    }

    @SuppressWarnings("unchecked")
    private void considerNotify(Wrapper wrapper) {
        if (!wrapper.active) return;
        if (!wrapper.shouldBeActive()) {
            wrapper.activeStateChanged(false);
            return;
        }
        if (wrapper.lastVersion >= version) return;
        wrapper.lastVersion = version;
        wrapper.observer.onChanged((T) data);
    }

    private void dispatch(Wrapper only) {
        if (dispatching) {
            dispatchAgain = true;
            return;
        }
        dispatching = true;
        do {
            dispatchAgain = false;
            if (only != null) {
                considerNotify(only);
                only = null;
            } else {
                for (Wrapper w : new ArrayList<>(observers.values())) {
                    if (observers.get(w.observer) == w) considerNotify(w);
                    if (dispatchAgain) break;
                }
            }
        } while (dispatchAgain);
        dispatching = false;
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        assertMainThread("observe");
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        Wrapper existing = observers.get(observer);
        if (existing != null && !existing.isAttachedTo(owner)) {
            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
        }
        if (existing != null) return;
        BoundWrapper wrapper = new BoundWrapper(owner, observer);
        observers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    public void observeForever(Observer<? super T> observer) {
        assertMainThread("observeForever");
        Wrapper existing = observers.get(observer);
        if (existing instanceof BoundWrapper) {
            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
        }
        if (existing != null) return;
        Wrapper wrapper = new Wrapper(observer);
        observers.put(observer, wrapper);
        wrapper.activeStateChanged(true);
    }

    public void removeObserver(Observer<? super T> observer) {
        assertMainThread("removeObserver");
        Wrapper removed = observers.remove(observer);
        if (removed == null) return;
        removed.detach();
        removed.activeStateChanged(false);
    }

    public void removeObservers(LifecycleOwner owner) {
        assertMainThread("removeObservers");
        for (Wrapper w : new ArrayList<>(observers.values())) {
            if (w.isAttachedTo(owner)) removeObserver(w.observer);
        }
    }

    /** Hands the last value posted to {@link #setValue} on the main thread; nothing when it has been taken already. */
    private final Runnable takePosted = () -> {
        Object next;
        synchronized (postLock) {
            next = pending;
            pending = NOT_SET;
        }
        if (next == NOT_SET) return;
        @SuppressWarnings("unchecked") T t = (T) next;
        setValue(t);
    };

    /**
     * Sets the value from any thread: the main thread takes it over later; only the last one posted counts. The take is
     * posted whenever none is queued: Robolectric empties the main looper after each test, and a take dropped there left
     * the value waiting, so that every later value posted to this LiveData waited behind it and none was ever set.
     */
    protected void postValue(T value) {
        synchronized (LiveData.class) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        boolean post;
        synchronized (postLock) {
            post = pending == NOT_SET || !mainHandler.hasCallbacks(takePosted);
            pending = value;
        }
        if (!post) return;
        // The library posts through ArchTaskExecutor, which test rules such as
        // InstantTaskExecutorRule can make run at once. This stub always posts to the main looper,
        // so the value is set only when that looper runs.
        mainHandler.post(takePosted);
    }

    protected void setValue(T value) {
        assertMainThread("setValue");
        version++;
        data = value;
        dispatch(null);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object d = data;
        return d != NOT_SET ? (T) d : null;
    }

    public boolean isInitialized() {
        return data != NOT_SET;
    }

    int getVersion() {
        return version;
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    /**
     * The library asks ArchTaskExecutor whether this is the main thread, so
     * InstantTaskExecutorRule lets tests call setValue from any thread. This stub compares with
     * the main looper's thread and is unaffected by such rules.
     */
    static void assertMainThread(String method) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }
}
