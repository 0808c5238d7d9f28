/*
 * Parcelable sealed variants: one without data, one holding a set of integer codes, and one
 * holding an optional list of Long tins, which defaults to null.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CountryRepositoryProviderType : Parcelable {

    @Parcelize
    data object General : CountryRepositoryProviderType()

    @Parcelize
    class FilteredByCodes(val countryCodes: Set<Int>) : CountryRepositoryProviderType()

    @Parcelize
    class TinFiltered(val tins: List<Long>? = null) : CountryRepositoryProviderType()
}
