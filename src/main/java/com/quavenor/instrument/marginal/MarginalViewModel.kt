package com.quavenor.instrument.marginal

import viewmodel.BaseViewModel

/** The model of the margin trading panel; its buy actions log under [TAG]. */
class MarginalViewModel : BaseViewModel() {

    companion object {
        const val TAG = "MarginalViewModel"
    }
}
