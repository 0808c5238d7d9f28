package com.quavenor.withdraw.fields

import com.quavenor.core.ui.fragment.IQFragment

/** The withdrawal screen with the fields of the chosen payout method. */
class WithdrawFieldsFragment : IQFragment() {

    companion object
}
