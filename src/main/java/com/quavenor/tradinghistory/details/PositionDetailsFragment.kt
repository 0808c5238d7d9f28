package com.quavenor.tradinghistory.details

import com.quavenor.core.ui.fragment.IQFragment

/** The details of one position of the trading history; its position model is the argument "arg.position_model". */
class PositionDetailsFragment : IQFragment() {
    companion object
}
