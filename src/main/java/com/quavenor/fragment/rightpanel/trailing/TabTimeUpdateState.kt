package com.quavenor.fragment.rightpanel.trailing

/**
 * What an update of the chart tab's time brings to the trailing panel: nothing yet ([Default]), a
 * request under way ([Request]), the tab's new deals and position figures ([UpdateChartTab]), or a
 * failure ([Error]).
 */
sealed class TabTimeUpdateState {

    object Default : TabTimeUpdateState()

    object Request : TabTimeUpdateState()

    /** The deals of the tab ([dealsState]) and the update of its position's figures ([update]). */
    data class UpdateChartTab(val dealsState: DealsState, val update: Any?) : TabTimeUpdateState()

    object Error : TabTimeUpdateState()

    /** The tab's deals that the server has not accepted yet, each wrapping its deal's [Deal.data]. */
    data class DealsState(val notAccepted: List<Deal>)

    /** One deal of [DealsState]: the deal itself ([data]). */
    data class Deal(val data: Any?)
}
