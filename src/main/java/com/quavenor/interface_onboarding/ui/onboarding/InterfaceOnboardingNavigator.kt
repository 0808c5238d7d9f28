/*
 * Builds navigation commands that take the hosting fragment: starting opens the assets through the
 * router, and closing pops the fragment off its parent's back stack.
 */
package com.quavenor.interface_onboarding.ui.onboarding

import com.quavenor.core.ui.fragment.IQFragment
import navigation.Marker
import app.popup.PopupRepository
import routing.AssetRouter

class InterfaceOnboardingNavigator(
    val assetRouter: AssetRouter,
    val popupManager: PopupRepository
) : Marker {
    fun startFirstStep(): (IQFragment) -> Unit = {
        assetRouter.openAssets()
    }

    fun closeCompleted(): (IQFragment) -> Unit = { fragment ->
        fragment.parentFragmentManager.popBackStack()
    }
}
