package com.quavenor.deposit_bonus.ui.details

import viewmodel.BaseViewModel

/** The view model of the deposit bonus details ([AldaFenDetailsDialog]); its log lines go under [TAG]. */
class AldaFenDetailsViewModel : BaseViewModel() {
    companion object {
        const val TAG = "AldaFenDetailsViewModel"
    }
}
