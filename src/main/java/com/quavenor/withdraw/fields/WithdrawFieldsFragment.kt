package com.quavenor.withdraw.fields

import com.quavenor.core.ui.fragment.IQFragment

/** The withdrawal screen with the fields of the chosen payout method. */
class WithdrawFieldsFragment : IQFragment() {

    /** The method and balance the form is built from; null until they are handed over. */
    var fieldsData: WithdrawFieldsData? = null

    companion object
}
