/*
 * Forwards a country chosen in the country picker to the repository of the KYC phone input use
 * case.
 */
package phoneconfirmation2;

import com.quavenor.core.microservices.configuration.response.Country;
import com.quavenor.phoneconfirmation.input.usecases.KycPhoneInputUseCase;

import countrypicker.CountrySelectionListener;

public final class KycPhoneCountryHandler implements CountrySelectionListener {
    public final KycPhoneInputUseCase useCase;

    public KycPhoneCountryHandler(KycPhoneInputUseCase kycPhoneInputUseCase) {
        this.useCase = kycPhoneInputUseCase;
    }

    @Override
    public final void onCountrySelected(Country country) {
        // A null selection is ignored, leaving the repository's previously set country unchanged.
        if (country != null) {
            this.useCase.getRepo().setCountry(country);
        }
    }
}
