package com.quavenor.country

/** Hears the country picked in the country selector; the selector's own listener under this package's name. */
typealias CountrySelectionListener = countrypicker.CountrySelectionListener
