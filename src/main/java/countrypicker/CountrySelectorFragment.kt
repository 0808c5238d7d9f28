package countrypicker

import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.ui.fragment.IQFragment

/** The country selector screen: the country picked there goes to the listener set with [setListener]. */
class CountrySelectorFragment : IQFragment() {
    private var listener: CountrySelectionListener? = null

    fun setListener(listener: CountrySelectionListener) {
        this.listener = listener
    }

    /** Hands [country] to the listener and closes the selector. */
    fun selectCountry(country: Country?) {
        listener?.onCountrySelected(country)
        close()
    }
}
