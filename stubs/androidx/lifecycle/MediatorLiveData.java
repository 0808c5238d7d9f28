// Stand-in for androidx.lifecycle:lifecycle-livedata's MediatorLiveData (not served here).
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

/** A MutableLiveData that, while active, listens to its sources and runs each one's observer on change. */
public class MediatorLiveData<T> extends MutableLiveData<T> {
    private final Map<LiveData<?>, Source<?>> sources = new HashMap<>();

    public MediatorLiveData() {
        super();
    }

    public MediatorLiveData(T value) {
        super(value);
    }

    private static final class Source<V> implements Observer<V> {
        final LiveData<V> liveData;
        final Observer<? super V> observer;
        int version = -1;

        Source(LiveData<V> liveData, Observer<? super V> observer) {
            this.liveData = liveData;
            this.observer = observer;
        }

        void plug() {
            liveData.observeForever(this);
        }

        void unplug() {
            liveData.removeObserver(this);
        }

        @Override
        public void onChanged(V v) {
            if (version != liveData.getVersion()) {
                version = liveData.getVersion();
                observer.onChanged(v);
            }
        }
    }

    public <S> void addSource(LiveData<S> source, Observer<? super S> onChanged) {
        if (source == null) throw new NullPointerException("source cannot be null");
        Source<S> next = new Source<>(source, onChanged);
        Source<?> existing = sources.get(source);
        if (existing != null && existing.observer != onChanged) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (existing != null) return;
        sources.put(source, next);
        if (hasActiveObservers()) next.plug();
    }

    public <S> void removeSource(LiveData<S> toRemote) {
        Source<?> source = sources.remove(toRemote);
        if (source != null) source.unplug();
    }

    @Override
    protected void onActive() {
        for (Source<?> source : sources.values()) source.plug();
    }

    @Override
    protected void onInactive() {
        for (Source<?> source : sources.values()) source.unplug();
    }
}
