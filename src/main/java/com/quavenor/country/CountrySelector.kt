package com.quavenor.country

/** The country selector screen that a [CountrySelectionFactory] entry opens. */
typealias CountrySelector = countrypicker.CountrySelectorFragment
