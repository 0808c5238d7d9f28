package com.quavenor.tradinghistory.filter.instrument

import androidx.annotation.StringRes
import com.quavenor.core.data.model.InstrumentType

/**
 * One instrument choice of the trading history's filter, shown under the string [titleResId]; it
 * lets the deals of [instrumentTypes] through.
 */
class InstrumentFilterItem(@StringRes val titleResId: Int, val instrumentTypes: List<InstrumentType> = emptyList())
