package com.quavenor.options_onboarding.ui.trade

import android.content.Context
import com.quavenor.widget.gl.GLChartController

/** The steps of the options onboarding's practice trade, in order. */
enum class EvleLioStep {
    /** The amount of the deal is picked. */
    INVESTMENT,

    /** The expiration of the deal is picked. */
    EXPIRATION,

    /** The deal is made: up (call) or down (put). */
    TRADE,

    /** The deal's result; the tour or a restart follow. */
    RESULT,
}

/** What the step controls show: the [step] and whether going back and going on are possible. */
data class EvleLioViewState(val step: EvleLioStep, val canGoBack: Boolean, val canGoNext: Boolean)

/** Which of the deal's choosers is open. */
data class EvleLioChooserState(val investmentOpen: Boolean, val expirationOpen: Boolean)

/** Whether the onboarding screen is shown. */
class EvleLioVisibility(@JvmField var visibility: Boolean = true)

/** The practice trade's chart: makes the controller that draws it on a screen. */
class EvleLioChart {
    fun createController(context: Context): GLChartController = GLChartController(context)
}
