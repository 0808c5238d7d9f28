package com.quavenor.invest.history.details

import base.BaseViewModel

/** View model of an invest history record's details; its errors are logged under [TAG]. */
class InvestHistoryDetailsViewModel : BaseViewModel() {
    companion object {
        const val TAG = "InvestHistoryDetailsViewModel"
    }
}
