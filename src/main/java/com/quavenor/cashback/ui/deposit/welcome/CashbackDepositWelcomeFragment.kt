package com.quavenor.cashback.ui.deposit.welcome

import android.os.Bundle
import android.view.View
import app.callbacks8.ResultMapper
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deposit.DepositRouter

/**
 * The welcome screen of cashback on deposits, opened from the deposit flow. Its FAQ button opens
 * the cashback questions of the flow ([ResultMapper] case 8, the router's openCashbackFaq).
 */
class CashbackDepositWelcomeFragment : IQFragment(R.layout.fragment_cashback_deposit_welcome) {
    companion object {
        @JvmField
        val TAG: String = CashbackDepositWelcomeFragment::class.java.name

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(CashbackDepositWelcomeFragment::class.java, null, TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.cashbackWelcomeFaqButton).setOnClickListener {
            @Suppress("UNCHECKED_CAST")
            (ResultMapper(8).invoke(DepositRouter) as (IQFragment) -> Unit).invoke(this)
        }
    }
}
