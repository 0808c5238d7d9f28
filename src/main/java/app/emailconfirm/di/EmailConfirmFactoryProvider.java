/*
 * Dagger Provider that builds by variant from an untyped source. Variant 0 makes
 * EmailConfirmAnalyticsKyc from Analytics, 1 makes DeletionRouter from AppConfig, 2 makes a
 * ScopedViewModel from a ViewModelScopeModule's owner, and any other value makes
 * AmountCalculatorRepository from AmountCalculatorPrefs. source must be the object that its
 * variant casts to.
 */
package app.emailconfirm.di;

import androidx.lifecycle.ViewModelProvider;

import com.quavenor.core.data.prefs.AmountCalculatorPrefs;
import com.quavenor.emailconfirmation.confirm.EmailConfirmAnalyticsKyc;

import accountdeletiondi.AccountDeletionComponent;

import account.deletion.DeletionRouter;

import amountcalculator.AmountCalculatorRepository;

import analytics.Analytics;

import router.AppConfig;

import viewmodelscope.ScopedViewModel;
import viewmodelscope.ScopedViewModelFactory;
import viewmodelscope.ViewModelScopeModule;

public final class EmailConfirmFactoryProvider implements dagger.internal.Provider {
    public final int variant;
    public final Object source;

    public EmailConfirmFactoryProvider(Object source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                Analytics analytics = (Analytics) ((EmailConfirmComponentImpl.UserProvider) this.source).get();
                return new EmailConfirmAnalyticsKyc(analytics);
            case 1:
                AppConfig appInformation = (AppConfig) ((AccountDeletionComponent.AppConfigProvider) this.source).get();
                return new DeletionRouter(appInformation);
            case 2:
                // For this variant source is the module itself, not a provider.
                ViewModelScopeModule module = (ViewModelScopeModule) this.source;
                ScopedViewModelFactory factory = new ScopedViewModelFactory(module);
                // ViewModelProvider returns the ScopedViewModel already held in the owner's store
                // and asks the factory only when none is there, so repeated gets on one owner
                // yield the same instance.
                ScopedViewModel viewModel = new ViewModelProvider(module.owner.getViewModelStore(), factory).get(ScopedViewModel.class);
                // Rejects a null result with NullPointerException as a provides method would.
                dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
                return viewModel;
            // Variants 3 and above, and negative values, read prefs from a generic Dagger
            // provider.
            default:
                AmountCalculatorPrefs prefs = (AmountCalculatorPrefs) ((dagger.internal.Provider) this.source).get();
                return new AmountCalculatorRepository(prefs);
        }
    }
}
