/*
 * Dagger provider that, depending on kind, builds either a StakingConditionViewModel from user
 * prefs and a settings source, or a PopupManager from a router and a popup repository. Both
 * providers are held untyped and cast separately in each branch.
 */
package com.quavenor.staking.transfer_money.ui.bottom_sheet.condition;

import common.CommonComponentImpl;
import app.popup.PopupRepository;
import popups.PopupManager;
import app.di.CommonRouter;
import settings.StakingSettingsSource;
import staking.di.StakingComponentImpl;

public final class ConditionSheetProvider implements dagger.internal.Provider {
    // selects what is built: 0 for the condition view model, otherwise the popup manager
    public final int kind;
    public final dagger.internal.Provider dataProvider;
    public final javax.inject.Provider repositoryProvider;

    /**
     * The constructor takes the raw provider before the dagger provider, but assigns them to
     * repositoryProvider and dataProvider respectively.
     */
    public ConditionSheetProvider(int i, javax.inject.Provider featureClientProvider, dagger.internal.Provider provider) {
        this.kind = i;
        this.dataProvider = provider;
        this.repositoryProvider = featureClientProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Kind 0 reads userPrefs through the PrefsProvider's source field instead of
                // calling its get, and it expects repositoryProvider to supply a
                // StakingSettingsSource.
                return new StakingConditionViewModel(((StakingComponentImpl.PrefsProvider) dataProvider).source.userPrefs(), (StakingSettingsSource) repositoryProvider.get());
            default:
                // Any other kind requires dataProvider to be a CommonComponentImpl.RouterProvider
                // and repositoryProvider to be a PopupRepositoryProvider, or the casts throw.
                CommonRouter commonRouter = (CommonRouter) ((CommonComponentImpl.RouterProvider) dataProvider).get();
                PopupRepository popupRepository = (PopupRepository) ((CommonComponentImpl.PopupRepositoryProvider) repositoryProvider).get();
                return new PopupManager(commonRouter, popupRepository);
        }
    }
}
