package com.quavenor.asset_info.main

import viewmodel.BaseViewModel

/** The main page of an asset's info screen. */
class InfoAssetMainViewModel : BaseViewModel() {

    companion object {
        /** The tag its log lines go under. */
        const val TAG = "InfoAssetMainViewModel"
    }
}
