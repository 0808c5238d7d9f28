package com.quavenor.debugmenu.debugmenu.feature

import com.quavenor.core.microservices.features.response.Feature

/** Told when a row of the debug menu's feature list gets a new [value] for its [feature]. */
interface FeatureItemListener {
    fun onValueChanged(feature: Feature, value: String)
}
