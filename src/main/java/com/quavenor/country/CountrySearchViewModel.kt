package com.quavenor.country

import androidx.lifecycle.ViewModel
import com.quavenor.config.Config

/**
 * The country search: [excludedIds] are the countries it never shows; [buildInfo] tells whether
 * this is a debug build, where a debug setting may show every country.
 */
class CountrySearchViewModel(
    val buildInfo: Config,
    val excludedIds: Set<Long>,
) : ViewModel()
