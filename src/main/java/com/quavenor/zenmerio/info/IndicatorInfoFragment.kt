package com.quavenor.zenmerio.info

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The information screen of a chart indicator; while its values load, the input sheet is shown
 * over it in its indicatorDetailsSheetFrame.
 */
class IndicatorInfoFragment : IQFragment() {

    companion object {
        @JvmField
        val TAG: String = IndicatorInfoFragment::class.java.name
    }
}
