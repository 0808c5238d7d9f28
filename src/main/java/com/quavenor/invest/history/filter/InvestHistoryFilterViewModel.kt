package com.quavenor.invest.history.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import invest.history.filter.CombinedInvestHistoryFilter

/** The invest history's filter screen: the filter chosen now ([selectedFilter]). */
class InvestHistoryFilterViewModel : ViewModel() {
    val selectedFilter = MutableLiveData<CombinedInvestHistoryFilter>()
}
