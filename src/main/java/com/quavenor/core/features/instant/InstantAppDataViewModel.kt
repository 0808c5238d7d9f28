package com.quavenor.core.features.instant

import viewmodel.BaseViewModel

/** The view model that holds the data handed over by the instant app. */
class InstantAppDataViewModel : BaseViewModel() {

    /** The instant app's data as loaded; [appData] is null when it handed over none. */
    data class Data(val appData: String?)
}
