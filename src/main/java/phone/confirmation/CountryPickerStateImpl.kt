/*
 * Keeps the picked country in one processor: selectCountry pushes into it and countryProcessor
 * exposes it. The split phone/email flag is read from the features provider.
 */
package phone.confirmation

import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.rx.IQBehaviorProcessor
import app.lambda.FeaturesProvider

class CountryPickerStateImpl(
    features: FeaturesProvider
) : CountryPickerState {

    /**
     * Read once, when the object is built, so this instance never sees later flag changes.
     */
    override val isSplitPhoneEmailEnabled = features.isEnabled("split-phone-email-on-welcome")

    private val countrySubject = IQBehaviorProcessor.create<Country>()
    override val countryProcessor = countrySubject as IQBehaviorProcessor<Country>

    override fun selectCountry(country: Country) {
        countrySubject.onNext(country)
    }
}
