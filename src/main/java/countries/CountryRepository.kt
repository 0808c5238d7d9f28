/*
 * Forwards each call to a data source taken from the running application at construction, and adds
 * a behavior processor and a keyed cache that loads the current country.
 */
package countries

import com.quavenor.core.Core
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.util.Optional
import com.quavenor.hor.app.IQHorApplication
import u8.KeyedValueCache
import app.account.CountryRepository as CountryDataSource

// Delegates every lookup to the application's country data source.
class CountryRepository : CountryDataSource {

    /**
     * Resolved once per instance; the cast throws ClassCastException unless Core.getInstance() is
     * an IQHorApplication.
     */
    val delegate: CountryDataSource = (Core.getInstance() as IQHorApplication).getCountryDataSource()

    val countryBehavior = IQBehaviorProcessor.create<Optional<Country>>()

    /**
     * The Boolean key is passed straight through as forceUpdate to getCurrentCountry, and from
     * there to the delegate.
     */
    val countryFilter = KeyedValueCache<Boolean, Optional<Country>, Optional<Country>> { forceUpdate ->
        getCurrentCountry(forceUpdate)
    }

    override fun getStates(countryId: Long) = delegate.getStates(countryId)

    override fun getCountryCode() = delegate.getCountryCode()

    override fun getCurrentCountry(forceUpdate: Boolean) = delegate.getCurrentCountry(forceUpdate)

    override fun findCountryById(countryId: Long, forceUpdate: Boolean) = delegate.findCountryById(countryId, forceUpdate)

    override fun getCountries(forceUpdate: Boolean) = delegate.getCountries(forceUpdate)

    override fun findCountryByRegionId(code: Int, forceUpdate: Boolean) = delegate.findCountryByRegionId(code, forceUpdate)
}
