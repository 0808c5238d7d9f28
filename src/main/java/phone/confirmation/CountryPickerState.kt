/*
 * Contract for choosing a country: a feature flag, a processor that carries the chosen country,
 * and a setter that feeds it.
 */
package phone.confirmation

import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.rx.IQBehaviorProcessor

interface CountryPickerState {
    val isSplitPhoneEmailEnabled: Boolean

    val countryProcessor: IQBehaviorProcessor<Country>

    fun selectCountry(country: Country)
}
