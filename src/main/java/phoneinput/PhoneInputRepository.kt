package phoneinput

import com.quavenor.core.microservices.configuration.response.Country
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * State of the phone input screen: the country the user selected, and whether the screen shows a
 * separate country field ([countryFieldVisible]). Each selection is also handed to [onSelect], when
 * given (the country picker state that the phone flow keeps).
 */
class PhoneInputRepository(
    private val countryFieldVisible: Boolean = true,
    private val onSelect: ((Country) -> Unit)? = null,
) {

    /** The last country given to [selectCountry], or null before any. */
    var selectedCountry: Country? = null
        private set

    /** Keeps the latest selection for new subscribers of [observeSelectedCountry]. */
    private val selections = BehaviorProcessor.create<Country>()

    fun selectCountry(country: Country) {
        selectedCountry = country
        selections.onNext(country)
        onSelect?.invoke(country)
    }

    /** The selected country, at once when one is selected, and each later selection. */
    fun observeSelectedCountry(): Flowable<Country> = selections

    /** Same as [selectCountry]; the name the country picker's handler calls. */
    fun setCountry(country: Country) = selectCountry(country)

    fun isCountryFieldVisible(): Boolean = countryFieldVisible
}
