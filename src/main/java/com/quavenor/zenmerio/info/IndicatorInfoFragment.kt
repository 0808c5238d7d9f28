package com.quavenor.zenmerio.info

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.zenmerio.model.indicator.MetaIndicator

/**
 * The information screen of a chart indicator; while its values load, the input sheet is shown
 * over it in its indicatorDetailsSheetFrame.
 */
class IndicatorInfoFragment : IQFragment() {

    companion object {
        @JvmField
        val TAG: String = IndicatorInfoFragment::class.java.name

        /** The indicator whose information is shown, by its id ([MetaIndicator.uid]). */
        const val ARG_INDICATOR_UID = "arg.indicatorUid"

        private fun args(indicator: MetaIndicator) = Bundle().apply { putString(ARG_INDICATOR_UID, indicator.uid) }

        /** The information screen of [indicator], as a navigation entry tagged [TAG]. */
        @JvmStatic
        fun navEntry(indicator: MetaIndicator): NavigatorEntry =
            NavigatorEntry.from(IndicatorInfoFragment::class.java, args(indicator), TAG)

        /** A new information screen of [indicator]. */
        @JvmStatic
        fun newInstance(indicator: MetaIndicator): IndicatorInfoFragment =
            IndicatorInfoFragment().apply { arguments = args(indicator) }
    }
}
