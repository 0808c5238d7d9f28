package com.quavenor.withdraw.methods

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The withdrawal screen with the list of payout methods; its arguments say whether the limits are
 * shown ("ARG_SHOW_LIMITS") and whether a short list is centred ("ARG_ALIGN_TO_CENTER_IF_FEW").
 */
class WithdrawMethodsFragment : IQFragment() {

    companion object
}
