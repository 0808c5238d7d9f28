package ui.composables;

import com.quavenor.instrument.marginal.MarginalDataSource;
import com.quavenor.instrument.marginal.cross.confirmation.CrossMarginConfirmationParams;
import com.quavenor.instruments.InstrumentRepository;

import ellevel.ElleVelState;
import strings.CrossMarginStrings;

/**
 * Holds what the cross margin confirmation screen shows: its params, the sources of its data and
 * the state of its switch ({@link #switchState}).
 */
public final class CrossMarginPresenter extends ActionViewModel {

    /** The switch of the confirmation screen: whether the user has turned it on. */
    public static final class SwitchState {
        public boolean enabled;
    }

    public final CrossMarginConfirmationParams params;
    public final ce.CrossMarginParamsSource paramsSource;
    public final MarginalDataSource marginSource;
    public final CrossMarginAssetSource assetSource;
    public final ce.CrossMarginEventSource eventSource;
    public final be.MarginalSettings marginalSettings;
    public final he.CrossMarginStateSource stateSource;
    public final ElleVelState state;
    public final CrossMarginStrings strings;

    /** Off until the user turns it on. */
    public final SwitchState switchState = new SwitchState();

    public CrossMarginPresenter(CrossMarginConfirmationParams params,
                                ce.CrossMarginParamsSource paramsSource,
                                MarginalDataSource marginSource,
                                CrossMarginAssetSource assetSource,
                                InstrumentRepository repository,
                                ce.CrossMarginEventSource eventSource,
                                be.MarginalSettings marginalSettings,
                                he.CrossMarginStateSource stateSource,
                                ElleVelState state,
                                CrossMarginStrings strings) {
        this.params = params;
        this.paramsSource = paramsSource;
        this.marginSource = marginSource;
        this.assetSource = assetSource;
        this.repository = repository;
        this.eventSource = eventSource;
        this.marginalSettings = marginalSettings;
        this.stateSource = stateSource;
        this.state = state;
        this.strings = strings;
    }
}
