/*
 * Passes a country chosen in a country picker to one of two receivers, picked by the integer kind
 * fixed at construction. Kind 0 treats the target as a KYC document type fragment, and any other
 * kind treats it as a phone input use case.
 */
package app.fragment.factory;

import com.quavenor.core.microservices.configuration.response.Country;
import com.quavenor.core.util.KeyboardUtils;
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeFragment;
import com.quavenor.phoneconfirmation.input.usecases.BillingPhoneInputUseCase;

public final class CountrySelectionListener implements countrypicker.CountrySelectionListener {
    public final int kind;
    public final Object target;

    public CountrySelectionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCountrySelected(Country country) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                KycDocsTypeFragment.Companion companion = KycDocsTypeFragment.Companion;
                KycDocsTypeFragment kycDocsTypeFragment = (KycDocsTypeFragment) target;
                // A null country skips the view model update, but the keyboard is still hidden
                // below.
                if (country != null) {
                    kycDocsTypeFragment.getViewModel().selectCountry(country, kycDocsTypeFragment);
                }
                // This runs whether or not a country was given, so even a null selection hides the
                // keyboard.
                KeyboardUtils.hideKeyboard(kycDocsTypeFragment.getActivity());
                return;
            default:
                // Every kind other than 0, negatives included, lands here; a null country leaves
                // the repository's country unchanged.
                if (country != null) {
                    ((BillingPhoneInputUseCase) target).getRepo().setCountry(country);
                }
                return;
        }
    }
}
