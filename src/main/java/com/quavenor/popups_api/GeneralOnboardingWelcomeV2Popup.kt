package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Welcomes a new user (general onboarding). */
@Parcelize
@SuppressLint("ParcelCreator")
object GeneralOnboardingWelcomeV2Popup : LocalPopup() {
    /** The popup itself, under the name its launchers use. */
    val TYPE: GeneralOnboardingWelcomeV2Popup
        get() = this
}
