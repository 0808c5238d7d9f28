package com.quavenor.core.features.marginal

import app.flow.MarginalFlagSource
import app.flow.PromoRouter
import auth.ChartDisplayManager

/** The marginal feature, built from the user's [router], its [flagSource] and the chart [displayManager]. */
class MarginalFeatureImpl(
    val router: PromoRouter,
    val flagSource: MarginalFlagSource,
    val displayManager: ChartDisplayManager,
)
