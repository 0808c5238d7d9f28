package com.quavenor.portfolio.component.binder

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.portfolio.data.calculation.Calculation

/** Picks which figures of a [Calculation] the portfolio menu shows for an instrument type. */
abstract class LeftMenuPnlFormatter protected constructor() {

    /** The current value: the invested amount plus the pnl. */
    abstract fun value(calculation: Calculation): Double

    abstract fun pnl(calculation: Calculation): Double

    abstract fun pnlPercent(calculation: Calculation): Double

    fun isProfit(calculation: Calculation): Boolean = pnl(calculation) > 0.0

    fun isLoss(calculation: Calculation): Boolean = pnl(calculation) < 0.0

    companion object {
        /** Net figures (after the overnight fee) for calculations marked net, gross ones otherwise. */
        private val default: LeftMenuPnlFormatter = object : LeftMenuPnlFormatter() {
            override fun value(calculation: Calculation): Double = calculation.invested + pnl(calculation)

            override fun pnl(calculation: Calculation): Double =
                if (calculation.isNet()) calculation.totalPnl() else calculation.pnl

            override fun pnlPercent(calculation: Calculation): Double =
                if (calculation.isNet()) calculation.netPercent else calculation.percent
        }

        /** Every instrument type, and a null one, is shown the same way. */
        @JvmStatic
        fun get(type: InstrumentType?): LeftMenuPnlFormatter = default
    }
}
