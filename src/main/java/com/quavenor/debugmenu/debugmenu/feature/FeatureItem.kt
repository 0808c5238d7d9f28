package com.quavenor.debugmenu.debugmenu.feature

import com.quavenor.core.microservices.features.response.Feature

/** One row of the debug menu's feature list: the [feature], its [title] and its [status]. */
data class FeatureItem(
    @JvmField val feature: Feature,
    @JvmField val title: String,
    @JvmField val status: String?,
) {
    /** The feature the row stands for. */
    val value: Feature get() = feature
}
