/*
 * Bundles an AldaFenProvider and an EmailConfirmFactoryProvider in one object, without calling
 * either.
 */
package app.emailconfirm.di;

public final class EmailConfirmProviderHolder {

    public final AldaFenProvider firstProviders;

    public final EmailConfirmFactoryProvider secondProviders;

    public EmailConfirmProviderHolder(AldaFenProvider aldaFenProvider, EmailConfirmFactoryProvider emailConfirmFactoryProvider) {
        this.firstProviders = aldaFenProvider;
        this.secondProviders = emailConfirmFactoryProvider;
    }
}
