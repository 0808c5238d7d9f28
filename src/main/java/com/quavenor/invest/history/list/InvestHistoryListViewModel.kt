package com.quavenor.invest.history.list

import androidx.lifecycle.ViewModel

/** The invest history's list screen. */
class InvestHistoryListViewModel : ViewModel()
