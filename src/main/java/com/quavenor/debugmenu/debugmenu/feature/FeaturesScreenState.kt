package com.quavenor.debugmenu.debugmenu.feature

import com.quavenor.core.microservices.features.response.Feature

/** What the debug menu's feature list does when a feature's row is tapped. */
interface FeaturesScreenState {
    fun onFeatureClick(feature: Feature)
}
