/*
 * Loads the country list through the shared repository's delegate as a set, then derives two
 * streams: one that reloads on each emission of the cache for key false, and one that tells
 * whether the set is non-empty.
 */
package countries

import com.quavenor.config.Config
import com.quavenor.core.data.prefs.PreferencesHolder
import com.quavenor.core.rx.RxSchedulers

class CountryViewModel {

    val repository = RepositoryProvider.repository
    val preferencesHolder = PreferencesHolder.instance
    val config = Config.getInstance()

    val switchedCountries = repository.countryFilter.get(false)
        .switchMapSingle { loadCountries() }

    /**
     * Because loadCountries maps errors to an empty set, a failed load emits false here.
     */
    val mappedCountries = loadCountries().map { countries -> countries.isNotEmpty() }

    // Falls back to an empty set when the countries cannot be loaded.
    fun loadCountries() = repository.delegate.getCountries(false)
        .cache()
        .map { countries -> countries.toSet() }
        .onErrorReturnItem(emptySet())
        .subscribeOn(RxSchedulers.background)
}
