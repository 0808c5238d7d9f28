package ui.composables;

import com.quavenor.instruments.InstrumentRepository;

import io.reactivex.Completable;
import viewmodel.BaseViewModel;

/**
 * The view model behind a composable screen of actions: it keeps the screen's subscriptions
 * ({@link #addDisposable}) and ends them when the screen leaves ({@link ActionEffects.Disposer}),
 * and holds the {@link #command} that the screen runs.
 */
public abstract class ActionViewModel extends BaseViewModel {

    /** An action that the screen runs. */
    public interface Command {
        void execute();
    }

    /**
     * What the screen runs when its action completes or is confirmed; the screen sets it, and
     * until then it does nothing.
     */
    public Command command = () -> { };

    /** Sets the TP/SL of the screen's next deal; null on screens without TP/SL until one is given. */
    public TpslUpdater tpslUpdater;

    /** The screen's settings ({@link Config}). */
    public final Config config = new Config();

    /** The screen's settings: whether its TP/SL is on ({@link #enabled}), off until turned on. */
    public static final class Config {
        public boolean enabled;
    }

    /** Asks the screen to read the user's option again ({@link OptionTrigger#refresh}). */
    public final OptionTrigger optionTrigger = new OptionTrigger();

    /** The requests to read the user's option again, in order ({@link #refreshes}). */
    public static final class OptionTrigger {
        private final io.reactivex.processors.PublishProcessor<kotlin.Unit> requests = io.reactivex.processors.PublishProcessor.create();

        public void refresh() {
            requests.onNext(kotlin.Unit.INSTANCE);
        }

        public io.reactivex.Flowable<kotlin.Unit> refreshes() {
            return requests;
        }
    }

    /** Where the screen's instrument comes from ({@link InstrumentRepository#changes}); set by the screen's presenter. */
    public InstrumentRepository repository;

    /**
     * What the screen does with the instrument it is confirmed for, before its {@link #command}
     * runs; a screen with nothing to apply completes at once.
     */
    public Completable applyChange(Object change) {
        return Completable.complete();
    }
}
