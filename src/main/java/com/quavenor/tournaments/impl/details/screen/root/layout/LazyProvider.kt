package com.quavenor.tournaments.impl.details.screen.root.layout

import com.quavenor.core.CoreApp
import features.FeaturesProvider

/** Makes, when first needed, what a screen reads lazily; kind 1 (and any other) gives the app's features. */
class LazyProvider(private val kind: Int) : () -> LazyProvider.Features {

    /** The app's [features], to look a feature's parameters up in. */
    class Features(val features: FeaturesProvider)

    override fun invoke(): Features = Features(CoreApp.features())
}
