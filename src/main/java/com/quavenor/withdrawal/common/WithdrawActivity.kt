package com.quavenor.withdrawal.common

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.quavenor.core.analytics.entry_source.WithdrawOpenedSource

/**
 * The withdrawal screen: opened from a place of the app ([start], which says where from) or
 * straight on the verification of one withdrawal ([startWithdrawalVerification]).
 */
class WithdrawActivity : AppCompatActivity() {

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
