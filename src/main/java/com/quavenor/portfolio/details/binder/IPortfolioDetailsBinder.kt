package com.quavenor.portfolio.details.binder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import com.quavenor.widget.gl.GLChartView
import portfoliomodels.ResultModel2
import portfoliomodels.TextStateUpdate

/** The views of the portfolio details screen and the few things set on them directly. */
interface IPortfolioDetailsBinder {
    val root: View
    val detailsContent: ViewGroup
    val headerContainer: FrameLayout
    val infoContainer: FrameLayout
    val sellContainer: FrameLayout
    val glChart: GLChartView
    val detailsScroll: NestedScrollView
    val keypad: FrameLayout

    /** The view that holds the screen's content (the keyboard is hidden from it). */
    fun contentView(): View = detailsContent

    fun setData(data: TextStateUpdate)
    fun setTitle(titleData: ResultModel2)
    fun setListener(listener: PortfolioDetailsFragment.DetailsClickListener)
    fun setApplyButtonVisible(visible: Boolean)
    fun setApplyButtonEnabled(enabled: Boolean)
    fun setTpslApplyState(error: Boolean)
}
