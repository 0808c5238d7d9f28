/*
 * A parcelable local popup for trade interface onboarding, carrying its source and whether to show
 * the tutorials hint on skip. Its priority is fixed at VERY_HIGH.
 */
package com.quavenor.popups_api

import android.annotation.SuppressLint
import com.quavenor.interface_onboarding.InterfaceOnboardingSource
import kotlinx.parcelize.Parcelize
import app.popup.PriorityPopup

@Parcelize
@SuppressLint("ParcelCreator")
data class InterfaceOnboardingTradePopup(
    val source: InterfaceOnboardingSource,
    val showTutorialsHintOnSkip: Boolean
) : LocalPopup(), PriorityPopup {
    override val priority: PopupPriority
        get() = PopupPriority.VERY_HIGH
}
