package com.quavenor.popups_api

import android.annotation.SuppressLint
import com.quavenor.interface_onboarding.InterfaceOnboardingSource
import kotlinx.parcelize.Parcelize

/** Begins the options onboarding from [place]; [showTutorial] shows the tutorials hint on skip. */
@Parcelize
@SuppressLint("ParcelCreator")
data class EvleLioTradePopup(
    val place: InterfaceOnboardingSource,
    val showTutorial: Boolean
) : LocalPopup()
