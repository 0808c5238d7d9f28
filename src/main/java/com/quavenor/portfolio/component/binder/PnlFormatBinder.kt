/*
 * Holds the fragment's uiConfig and the LeftMenuPnlFormatter for TRAILING_INSTRUMENT, both fixed
 * at construction.
 */
package com.quavenor.portfolio.component.binder

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.portfolio.fragment.MicroPortfolioFragment

class PnlFormatBinder(context: MicroPortfolioFragment) {

    val uiConfig = context.uiConfig!!
    val pnlFormatter = LeftMenuPnlFormatter.get(InstrumentType.TRAILING_INSTRUMENT)

}
