/*
 * Creates a CrossMarginPresenter for the given confirmation params. It takes one value from each
 * of the nine holders in CrossMarginDependencies and passes them, after params, to the presenter
 * constructor. Every create call calls get again, so whether presenters share dependency instances
 * depends on each provider.
 */
package ui.composables;

import com.quavenor.instrument.marginal.cross.confirmation.CrossMarginConfirmationParams;
import com.quavenor.instruments.InstrumentRepository;
import ellevel.ElleVelState;
import strings.CrossMarginStrings;

/**
 * Creates cross margin presenter instances.
 */
public final class CrossMarginPresenterFactory implements PresenterFactory {

    public final CrossMarginDependencies dependencies;

    public CrossMarginPresenterFactory(CrossMarginDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final CrossMarginPresenter create(CrossMarginConfirmationParams params) {
        // Each cast must match what the provider really returns, or create throws
        // ClassCastException.
        ce.CrossMarginParamsSource paramsValue = (ce.CrossMarginParamsSource) dependencies.paramsProvider.get();
        com.quavenor.instrument.marginal.MarginalDataSource marginValue = (com.quavenor.instrument.marginal.MarginalDataSource) dependencies.marginProvider.get();
        CrossMarginAssetSource assetValue = (CrossMarginAssetSource) dependencies.assetProvider.get();
        InstrumentRepository repository = (InstrumentRepository) dependencies.repositoryProvider.get();
        ce.CrossMarginEventSource eventSource = (ce.CrossMarginEventSource) dependencies.eventSource.get();
        be.MarginalSettings marginalSettings = (be.MarginalSettings) dependencies.marginalSettings.get();
        he.CrossMarginStateSource stateValue = (he.CrossMarginStateSource) dependencies.stateProvider.get();
        // The result and clock holders yield ElleVelState and CrossMarginStrings, the same types
        // ResolvedTitleFunction uses for its source and resources.
        ElleVelState resultValue = (ElleVelState) dependencies.resultProvider.get();
        CrossMarginStrings clockValue = (CrossMarginStrings) dependencies.clockProvider.get();
        return new CrossMarginPresenter(params, paramsValue, marginValue, assetValue, repository, eventSource, marginalSettings, stateValue, resultValue, clockValue);
    }
}
