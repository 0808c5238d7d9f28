/*
 * Assisted factory for EmailConfirmViewModel. On each create it fetches an AuthTermsMapper,
 * ChartData and an AuthSession from the grouped providers, takes the GlobalConfig singleton, and
 * merges these with the caller's runtime arguments in constructor order.
 */
package app.emailconfirm.di;

import auth.AuthSession;
import auth.ChartData;

import authterms.AuthTermsMapper;

import com.quavenor.emailconfirmation.EmailSelectionViewModel;
import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel;

import config.GlobalConfig;

public final class EmailConfirmViewModelFactory implements EmailConfirmAssistedFactory {

    public final EmailConfirmProviders providers;

    public EmailConfirmViewModelFactory(EmailConfirmProviders emailConfirmProviders) {
        this.providers = emailConfirmProviders;
    }

    @Override
    public final EmailConfirmViewModel create(EmailAnalyticsSwitch handler, EmailSelectionViewModel emailSelectionViewModel, String text, boolean enabled, EmailConfirmParams namedViewModel) {
        AuthTermsMapper authTermsMapper = (AuthTermsMapper) this.providers.confirmProvider.get();
        ChartData chartData = (ChartData) this.providers.chatProvider.get();
        GlobalConfig config = GlobalConfig.INSTANCE;
        // Throws NullPointerException if the singleton is null, before any view model is built.
        dagger.internal.Preconditions.checkNotNullFromProvides(config);
        // The AuthSession is fetched last, as the final argument. Each cast throws if a provider
        // returns a value of another type.
        return new EmailConfirmViewModel(authTermsMapper, chartData, emailSelectionViewModel, handler, text, enabled, namedViewModel, config, (AuthSession) this.providers.configProvider.get());
    }
}
