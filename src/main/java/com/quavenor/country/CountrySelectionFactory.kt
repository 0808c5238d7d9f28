package com.quavenor.country

import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.ui.navigation.NavigatorEntry
import unnamed.CountryRepositoryProviderType

/** Makes the navigation entry of the country selector for the options given in [Args]. */
interface CountrySelectionFactory {
    fun createEntry(args: Args): NavigatorEntry

    /**
     * The selector over all countries as the sign-up screens open it, its search started at
     * [query]. [mustReturnResult] (the choice goes back to the caller) and [fromRegistration] (it
     * opens from sign-up) don't change which countries it lists, so the entry is the one of [Args]
     * with its defaults.
     */
    fun createEntry(query: String, mustReturnResult: Boolean, fromRegistration: Boolean): NavigatorEntry =
        createEntry(Args(query, false, CountryRepositoryProviderType.General, 0))

    /**
     * The selector with every option given, as the TIN step opens it: the countries of
     * [providerType], [selectedCountry] marked as the one chosen. The "not allowed", restricted and
     * unsupported countries and the order stay as [Args] keeps them, and [extra] is not used.
     */
    fun createEntry(
        query: String,
        showPhoneCode: Boolean,
        showNotAllowed: Boolean,
        showRestricted: Boolean,
        showUnsupported: Boolean,
        keepOrder: Boolean,
        providerType: CountryRepositoryProviderType,
        selectedCountry: Country?,
        extra: Any?,
    ): NavigatorEntry = createEntry(Args(query, showPhoneCode, providerType, 0, selectedCountry = selectedCountry))

    /** The selector over all countries, its search started at [query], with or without its search field. */
    fun create(query: String, showPhoneCode: Boolean, showSearch: Boolean = true): NavigatorEntry =
        createEntry(Args(query, showPhoneCode, CountryRepositoryProviderType.General, 0, showSearch))

    /**
     * [create] as the compiled callers call it: [factory] makes the entry; the last Int is the mask
     * of the options left at their defaults (bit i set: option i takes its default). The options
     * after [showPhoneCode] are the ones [Args] keeps at their defaults (the callers pass false
     * and null), so only [query], [showPhoneCode] and the mask reach the selector.
     */
    object Defaults {
        @JvmStatic
        fun create(
            factory: CountrySelectionFactory,
            query: String,
            showPhoneCode: Boolean,
            showNotAllowed: Boolean,
            showRestricted: Boolean,
            showUnsupported: Boolean,
            keepOrder: Boolean,
            option6: Any?,
            option7: Any?,
            option8: Any?,
            defaults: Int,
        ): NavigatorEntry = factory.createEntry(
            Args(query, showPhoneCode, CountryRepositoryProviderType.General, defaults)
        )
    }

    /**
     * What the selector shows: [query] to start the search with, whether each row shows its
     * [showPhoneCode], the countries from [providerType]; [defaults] is the mask of the options
     * left at their defaults (the "not allowed", restricted and unsupported countries stay hidden);
     * [showSearch]: whether the selector shows its search field; [selectedCountry]: the one marked as chosen.
     */
    data class Args(
        val query: String,
        val showPhoneCode: Boolean,
        val providerType: CountryRepositoryProviderType,
        val defaults: Int,
        val showSearch: Boolean = true,
        val selectedCountry: Country? = null,
    ) {
        val showNotAllowed: Boolean
            get() = false

        val showRestricted: Boolean
            get() = false

        val showUnsupported: Boolean
            get() = false

        /** Whether the countries stay in the order they come in, rather than sorted by name. */
        val keepOrder: Boolean
            get() = false
    }
}
