/*
 * Groups the providers that BillingPhoneInputFactory reads to build each use case: the first
 * yields a CountryPickerState, the second a CountryNavigation, and the config a CountryRepository.
 */
package phoneconfirmation2;

import phoneconfirmation.Provider;

import phoneinput.PhoneInputComponent;

public final class BillingPhoneDependencies {
    public final Provider verificationProvider;
    public final Provider inputProvider;
    public final PhoneInputComponent.PhoneInputConfig phoneProvider;

    public BillingPhoneDependencies(Provider provider, Provider provider2, PhoneInputComponent.PhoneInputConfig phoneInputConfig) {
        this.verificationProvider = provider;
        this.inputProvider = provider2;
        this.phoneProvider = phoneInputConfig;
    }
}
