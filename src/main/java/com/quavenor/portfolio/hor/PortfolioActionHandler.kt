package com.quavenor.portfolio.hor

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.dialog.confirmsell.ConfirmSellDialogHelper

/**
 * Carries out the [PortfolioAction]s of the portfolio panel shown by [fragment]; closing a position
 * or cancelling an order is first confirmed through [confirmSellDialogHelper].
 */
class PortfolioActionHandler(
    val fragment: IQFragment,
    val confirmSellDialogHelper: ConfirmSellDialogHelper = ConfirmSellDialogHelper(fragment)
)
