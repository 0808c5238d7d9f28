package com.quavenor.instrument.invest

import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.invest.usecase.DealStateUseCase
import com.quavenor.instrument.invest.usecase.InvestRightPanelState

/**
 * The right panel of an invest instrument on the instrument screen ([fragment]): its [views],
 * each bound again with every state of the panel, the stage of the deal animation they play
 * ([animator]), and [onClose], run when the panel is closed.
 */
class InvestDelegate(
    val fragment: InstrumentFragment,
    val onClose: () -> Unit,
    vararg panelViews: PanelView,
) : host.FragmentHost {
    /** The panel's views, in the order they are bound. */
    val views: List<PanelView> = panelViews.toList()

    /** The deal animation's stage, shared by the views. */
    val animator = DealStateUseCase()

    /** The entry that opens this instrument screen again, with its arguments. */
    val navigationEntry: NavigatorEntry
        get() = NavigatorEntry.from(fragment.javaClass, fragment.arguments, fragment.tag ?: fragment.javaClass.name)

    /** One view of the panel. */
    interface PanelView {
        /** Shows the panel's [state] (overview or buying form), playing the deal animation of [animator]. */
        fun bind(state: InvestRightPanelState, animator: DealStateUseCase)

        /**
         * Shows whether the user holds the asset. Views that don't show the holding keep what
         * they show.
         */
        fun bind(state: InvestRightPanelViewModel.State) = Unit
    }
}
