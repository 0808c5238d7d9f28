/*
 * Creates one StakingResultViewModel per request, pairing the requested result screen with a
 * router scope read from the ThanksDataHolder.
 */
package staking.di;

import app.callbacks.StakingRouterScope;

import com.quavenor.staking.common.ui.navigation.StakingArgs;
import com.quavenor.staking.thanks.StakingResultViewModel;
import com.quavenor.staking.thanks.ThanksDataHolder;

public final class StakingResultViewModelFactory implements ResultViewModelFactory {
    public final ThanksDataHolder resultViewModelProvider;

    public StakingResultViewModelFactory(ThanksDataHolder thanksDataHolder) {
        this.resultViewModelProvider = thanksDataHolder;
    }

    @Override
    public final StakingResultViewModel createResultViewModel(StakingArgs.ResultScreen resultScreen) {
        // The holder's data provider is read on every call, so each view model gets whatever scope
        // it supplies at that moment; the cast fails if that value is not a StakingRouterScope.
        StakingRouterScope stakingRouterScope = (StakingRouterScope) this.resultViewModelProvider.data.get();
        return new StakingResultViewModel(resultScreen, stakingRouterScope);
    }
}
