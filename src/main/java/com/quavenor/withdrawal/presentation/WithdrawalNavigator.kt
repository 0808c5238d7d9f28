package com.quavenor.withdrawal.presentation

import com.quavenor.core.ui.fragment.IQFragment

/** Opens the withdrawal screens from the fragment that asks for them. */
interface WithdrawalNavigator {
    /** Opens, from [fragment], the screen of the withdrawal request [requestId]. */
    fun open(fragment: IQFragment, requestId: Long)
}
