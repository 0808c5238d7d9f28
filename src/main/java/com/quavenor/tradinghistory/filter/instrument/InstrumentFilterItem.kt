package com.quavenor.tradinghistory.filter.instrument

import androidx.annotation.StringRes

/** One instrument choice of the trading history's filter, shown under the string [titleResId]. */
class InstrumentFilterItem(@StringRes val titleResId: Int)
