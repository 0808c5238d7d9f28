package com.quavenor.withdrawal.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import Fn.PopupLiveDataObserver
import com.quavenor.core.microservices.withdraw.response.WithdrawPayout
import com.quavenor.core.util.PresetViewItem
import javax.inject.Provider
import rn.WithdrawalRequests
import viewmodels.ProviderViewModelFactory
import withdrawal.WithdrawalDetailsViewModel
import com.quavenor.withdraw.navigator.WithdrawNavigatorFragment
import com.quavenor.core.analytics.entry_source.WithdrawOpenedSource

/**
 * The withdrawal screen: opened from a place of the app ([start], which says where from) or
 * straight on the verification of one withdrawal ([startWithdrawalVerification]).
 */
class WithdrawActivity : AppCompatActivity() {

    /**
     * The details of the payout under verification, in this activity's store: made when the
     * activity is opened on one payout ([EXTRA_VERIFICATION_ID], the payout's id); it asks the
     * server which checks the payout has passed, which the screen lists. Null when opened on the methods.
     */
    internal var verification: WithdrawalDetailsViewModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val payoutId = intent.getLongExtra(EXTRA_VERIFICATION_ID, 0L)
        if (payoutId != 0L) {
            setContentView(com.quavenor.R.layout.withdraw_verification)
            val requests = WithdrawalRequests()
            val factory = ProviderViewModelFactory(Provider {
                WithdrawalDetailsViewModel(WithdrawPayout(payoutId), 0, PresetViewItem(), object : PopupLiveDataObserver {}, requests)
            })
            verification = ViewModelProvider(this, factory).get(WithdrawalDetailsViewModel::class.java)
            // The kept view model's requests: a recreated screen's own are not asked.
            verification!!.withdrawalRequests.passedFlags.observe(this) { findViewById<TextView>(com.quavenor.R.id.passedFlags).text = it.joinToString("\n") }
        } else {
            // Opened on the methods: the withdrawal flow, from its list of payout methods, with the
            // container of the dialogs it opens (app.dialogs.DialogNavigator) over it.
            addContentView(
                FrameLayout(this).apply { id = com.quavenor.R.id.overlay_container; translationZ = 1f },
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            // The screens opened over the flow (IDialogRouter), such as the identity check a payout method's warning leads to.
            addContentView(
                FrameLayout(this).apply { id = com.quavenor.R.id.dialogContainer; translationZ = 2f },
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, WithdrawNavigatorFragment(), WithdrawNavigatorFragment.TAG)
                    .commitNow()
            }
        }
    }

    companion object {
        const val EXTRA_SOURCE = "EXTRA_SOURCE"
        const val EXTRA_VERIFICATION_ID = "EXTRA_VERIFICATION_ID"

        @JvmStatic
        fun start(context: Context, source: WithdrawOpenedSource) {
            context.startActivity(
                Intent(context, WithdrawActivity::class.java)
                    .putExtra(EXTRA_SOURCE, source.name)
            )
        }

        @JvmStatic
        fun startWithdrawalVerification(context: Context, verificationId: Long) {
            context.startActivity(
                Intent(context, WithdrawActivity::class.java)
                    .putExtra(EXTRA_VERIFICATION_ID, verificationId)
            )
        }
    }
}
