/*
 * Assembles a new KycPhoneInputUseCase on each get() call from six provided dependencies plus a
 * formatter it creates itself. The casts in get() define what each field must yield: userProvider
 * gives the AccessTokenStore, storageProvider the AuthSession, repositoryProvider the
 * CountryPickerState, resourceProvider the CountryNavigation, countryProvider the
 * CountryRepository and analyticsProvider the DisposableUseCaseDelegate.
 */
package phoneconfirmation2;

import app.account.CountryRepository;

import com.quavenor.phoneconfirmation.input.usecases.KycPhoneInputUseCase;

import phone.country.CountryNavigation;

import phoneconfirmation.Provider;

import formatting.PhoneNumberFormatter;

import phone.confirmation.CountryPickerState;
import phoneinput.DisposableDelegateProvider;
import phone.confirmation.DisposableUseCaseDelegate;
import phoneinput.PhoneInputComponent;

import auth.AuthSession;

import token.AccessTokenStore;

public final class KycPhoneInputFactory implements Provider {
    public final Provider userProvider;
    public final Provider storageProvider;
    public final Provider repositoryProvider;
    public final Provider resourceProvider;
    public final PhoneInputComponent.PhoneInputConfig countryProvider;
    public final DisposableDelegateProvider analyticsProvider;

    public KycPhoneInputFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, PhoneInputComponent.PhoneInputConfig phoneInputConfig, DisposableDelegateProvider disposableDelegateProvider) {
        this.userProvider = provider;
        this.storageProvider = provider2;
        this.repositoryProvider = provider3;
        this.resourceProvider = provider4;
        this.countryProvider = phoneInputConfig;
        this.analyticsProvider = disposableDelegateProvider;
    }

    @Override
    public final Object get() {
        // A provider bound to the wrong type fails here with ClassCastException before anything is
        // built.
        AccessTokenStore accessTokenStore = (AccessTokenStore) this.userProvider.get();
        AuthSession authSession = (AuthSession) this.storageProvider.get();
        CountryPickerState countryPickerState = (CountryPickerState) this.repositoryProvider.get();
        CountryNavigation countryNavigation = (CountryNavigation) this.resourceProvider.get();
        CountryRepository countryRepository = (CountryRepository) this.countryProvider.get();
        // The formatter is constructed here rather than injected, so every use case gets its own
        // PhoneNumberFormatter instance.
        PhoneNumberFormatter phoneNumberFormatter = new PhoneNumberFormatter();
        DisposableUseCaseDelegate disposableUseCaseDelegate = (DisposableUseCaseDelegate) this.analyticsProvider.get();
        // Argument order must follow the use case constructor; the formatter sits sixth, between
        // the country repository and the delegate.
        return new KycPhoneInputUseCase(accessTokenStore, authSession, countryPickerState, countryNavigation, countryRepository, phoneNumberFormatter, disposableUseCaseDelegate);
    }
}
