package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Points to the tutorials after the general onboarding. */
@Parcelize
@SuppressLint("ParcelCreator")
object GeneralOnboardingTutorialsHintPopup : LocalPopup() {
    /** The popup itself, under the name its observers use. */
    val KEY: GeneralOnboardingTutorialsHintPopup
        get() = this

    /** The popup itself, as shown by default. */
    val DEFAULT: GeneralOnboardingTutorialsHintPopup
        get() = this
}
