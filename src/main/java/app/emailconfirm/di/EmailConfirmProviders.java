/*
 * Groups the component providers that EmailConfirmViewModelFactory calls on each create to obtain
 * an AuthTermsMapper, ChartData and an AuthSession.
 */
package app.emailconfirm.di;

public final class EmailConfirmProviders {

    public final EmailConfirmComponentImpl.ConfirmRepositoryProvider confirmProvider;

    /**
     * Supplies ChartData, which the factory casts to that type.
     */
    public final EmailConfirmComponentImpl.ChatRepositoryProvider chatProvider;

    /**
     * Supplies the AuthSession, cast to that type in the factory.
     */
    public final EmailConfirmComponentImpl.ConfigProvider configProvider;

    public EmailConfirmProviders(EmailConfirmComponentImpl.ConfirmRepositoryProvider confirmRepositoryProvider, EmailConfirmComponentImpl.ChatRepositoryProvider chatRepositoryProvider, ConfigInstanceProvider configInstanceProvider, EmailConfirmComponentImpl.ConfigProvider configProvider) {
        this.confirmProvider = confirmRepositoryProvider;
        this.chatProvider = chatRepositoryProvider;
        this.configProvider = configProvider;
    }
}
