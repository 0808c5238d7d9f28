package com.quavenor.welcomeonboarding

import viewmodel.BaseViewModel

/** The model of the welcome onboarding's Arabic locale (right-to-left) offer. */
class ArabicLocaleViewModel : BaseViewModel() {

    companion object {
        /** The log tag of the Arabic locale offer. */
        const val TAG = "ArabicLocaleViewModel"
    }
}
