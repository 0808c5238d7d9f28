package ui.composables;

import com.quavenor.core.util.Optional;
import com.quavenor.instruments.Instrument;
import com.quavenor.tpsl.hor.TpslData;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

/** Sets the take profit and stop loss of a screen's next deal, kept in its {@link #repository}. */
public final class TpslUpdater {

    public final Repository repository;

    public TpslUpdater(Repository repository) {
        this.repository = repository;
    }

    /**
     * The instrument the screen deals in ({@link #instrumentStream}) and the TP/SL set for each
     * instrument, kept and emitted to its observers.
     */
    public static final class Repository {

        public final Flowable<Instrument> instrumentStream;

        private final BehaviorProcessor<Map<UUID, TpslData>> saved =
                BehaviorProcessor.createDefault(Collections.<UUID, TpslData>emptyMap());

        public Repository(Flowable<Instrument> instrumentStream) {
            this.instrumentStream = instrumentStream;
        }

        /** Keeps {@code tpsl} for {@code instrument}; null clears it. */
        public synchronized void save(Instrument instrument, TpslData tpsl) {
            Map<UUID, TpslData> current = saved.getValue();
            Map<UUID, TpslData> next = current == null ? new HashMap<>() : new HashMap<>(current);
            if (tpsl == null) {
                next.remove(instrument.getId());
            } else {
                next.put(instrument.getId(), tpsl);
            }
            saved.onNext(Collections.unmodifiableMap(next));
        }

        /** The TP/SL kept for {@code instrument}, now and on each change; empty while none is. */
        public Flowable<Optional<TpslData>> observe(Instrument instrument) {
            return saved.map(all -> Optional.of(all.get(instrument.getId()))).distinctUntilChanged();
        }
    }
}
