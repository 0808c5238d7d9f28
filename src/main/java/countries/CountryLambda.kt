package countries

import app.logging.Logger2
import com.quavenor.core.microservices.configuration.response.Country

/**
 * Callbacks about the user's country; [kind] selects which one runs. Kind 15, the only one built,
 * is told the country that the server's country code picked out of the country list, and logs it.
 */
class CountryLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val country = p1 as Country
        Logger2.debug(TAG, "Current country: ${country.code}")
        return Unit
    }

    companion object {
        const val TAG = "CountryLambda"
    }
}
