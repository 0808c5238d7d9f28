package com.quavenor.portfolio.details.viewcontroller.body

import com.quavenor.portfolio.UIConfig

/**
 * The body of a marginal CFD position's details: its texts are coloured by the signs of the
 * values shown, through [uiConfig].
 */
class MarginalCfdBodyViewController(@JvmField val uiConfig: UIConfig)
