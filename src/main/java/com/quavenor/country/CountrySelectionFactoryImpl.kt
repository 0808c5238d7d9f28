package com.quavenor.country

import android.os.Bundle
import com.quavenor.core.ui.navigation.NavigatorEntry
import countrypicker.CountrySelectorFragment

/**
 * Makes the entry of the country selector screen ([CountrySelectorFragment]); the options of the
 * [CountrySelectionFactory.Args] go to the screen in its arguments.
 */
class CountrySelectionFactoryImpl : CountrySelectionFactory {

    override fun createEntry(args: CountrySelectionFactory.Args): NavigatorEntry {
        val bundle = Bundle().apply {
            putString(ARG_QUERY, args.query)
            putBoolean(ARG_SHOW_PHONE_CODE, args.showPhoneCode)
            putParcelable(ARG_PROVIDER_TYPE, args.providerType)
            putBoolean(ARG_SHOW_SEARCH, args.showSearch)
            args.selectedCountry?.let { putLong(ARG_SELECTED_COUNTRY_ID, it.countryId) }
        }
        // The entry makes its screen once: an opener sets the listener on the fragment it made from
        // the entry (OpenCountrySelectorAction) and then pushes the entry, which shows that fragment.
        val fresh = NavigatorEntry.from(CountrySelectorFragment::class.java, bundle, TAG)
        var made: androidx.fragment.app.Fragment? = null
        return NavigatorEntry(TAG, { context -> made ?: fresh.createFragment(context).also { made = it } })
    }

    companion object {
        const val TAG = "CountrySelector"
        const val ARG_QUERY = "ARG_QUERY"
        const val ARG_SHOW_PHONE_CODE = "ARG_SHOW_PHONE_CODE"
        const val ARG_PROVIDER_TYPE = "ARG_PROVIDER_TYPE"
        const val ARG_SHOW_SEARCH = "ARG_SHOW_SEARCH"
        const val ARG_SELECTED_COUNTRY_ID = "ARG_SELECTED_COUNTRY_ID"

        /** The one factory, as the callers read it. */
        @JvmField
        val INSTANCE = CountrySelectionFactoryImpl()
    }
}
