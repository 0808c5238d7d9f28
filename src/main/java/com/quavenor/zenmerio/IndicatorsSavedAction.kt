package com.quavenor.zenmerio

import app.logging.Logger2
import io.reactivex.functions.Action

/** Run once the chart's indicators are saved from the tools menu: notes it in the log. */
class IndicatorsSavedAction : Action {
    override fun run() {
        Logger2.d("ChartIndicatorManager", "Indicators saved")
    }
}
