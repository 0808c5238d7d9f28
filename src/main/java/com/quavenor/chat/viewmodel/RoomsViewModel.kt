package com.quavenor.chat.viewmodel

import app.di.providers.FeaturesProvider
import com.quavenor.core.CoreServices
import viewmodel.BaseViewModel

/** The model of the list of chat rooms; the app's [features] decide which rooms it hides. */
class RoomsViewModel(val features: FeaturesProvider = CoreServices.features()) : BaseViewModel() {

    companion object {
        const val TAG = "RoomsViewModel"
    }
}
