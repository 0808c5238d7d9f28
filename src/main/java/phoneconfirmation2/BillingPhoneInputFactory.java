/*
 * Creates a BillingPhoneInputUseCase on each call, combining the BillingPhoneVerification supplied
 * by the caller with three dependencies pulled from the shared BillingPhoneDependencies.
 */
package phoneconfirmation2;

import app.account.CountryRepository;

import com.quavenor.phoneconfirmation.BillingPhoneVerification;
import com.quavenor.phoneconfirmation.input.usecases.BillingPhoneInputUseCase;

import phone.country.CountryNavigation;

import phone.confirmation.CountryPickerState;

public final class BillingPhoneInputFactory implements BillingPhoneInputUseCaseFactory {
    public final BillingPhoneDependencies dependencies;

    public BillingPhoneInputFactory(BillingPhoneDependencies billingPhoneDependencies) {
        this.dependencies = billingPhoneDependencies;
    }

    @Override
    public final BillingPhoneInputUseCase createUseCase(BillingPhoneVerification billingPhoneVerification) {
        BillingPhoneDependencies billingPhoneDependencies = this.dependencies;
        // A provider bound to another type fails here with ClassCastException.
        CountryPickerState countryPickerState = (CountryPickerState) billingPhoneDependencies.verificationProvider.get();
        CountryNavigation countryNavigation = (CountryNavigation) billingPhoneDependencies.inputProvider.get();
        CountryRepository countryRepository = (CountryRepository) billingPhoneDependencies.phoneProvider.get();
        return new BillingPhoneInputUseCase(billingPhoneVerification, countryPickerState, countryNavigation, countryRepository);
    }
}
