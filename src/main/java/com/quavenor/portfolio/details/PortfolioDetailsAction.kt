package com.quavenor.portfolio.details

import com.quavenor.dialogs.custodial.CustodialFeeInput

/** What the portfolio details screen is asked to open. */
sealed class PortfolioDetailsAction {
    /** The custodial fee screen of the position described by [input]. */
    data class OpenCustodialFee(val input: CustodialFeeInput) : PortfolioDetailsAction()
}
