/*
 * Binds the dark crypto payment status layout: bind casts the root to LinearLayout and looks up
 * its eight views by id, each one required. CryptoPaymentStatusDarkFragment builds it in
 * onViewCreated before any of these views are filled.
 */
package com.quavenor.deposit.crypto.status

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.quavenor.deposit.R

/** View binding of fragment_crypto_payment_status_dark.xml. */
class FragmentCryptoPaymentStatusDarkBinding(
    private val rootView: LinearLayout,
    val cryptoStatus: TextView,
    val cryptoStatusAmount: TextView,
    val cryptoStatusConfirmed: TextView,
    val cryptoStatusConfirmedProgress: ProgressBar,
    val cryptoStatusDate: TextView,
    val cryptoStatusDescription: TextView,
    val cryptoStatusErrorTitle: TextView,
    val cryptoStatusIcon: ImageView,
) : ViewBinding {

    override val root: LinearLayout
        get() = rootView

    companion object {
        /**
         * The generic result takes the type of the constructor parameter it is passed to, so a
         * view of another class under the same id fails at bind with a ClassCastException.
         */
        private fun <T : View> View.child(id: Int): T =
            findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        /**
         * The root cast is the first argument evaluated, so a root that is not a LinearLayout
         * throws before any child is looked up.
         */
        @JvmStatic
        fun bind(view: View): FragmentCryptoPaymentStatusDarkBinding = FragmentCryptoPaymentStatusDarkBinding(
            view as LinearLayout,
            view.child(R.id.cryptoStatus),
            view.child(R.id.cryptoStatusAmount),
            view.child(R.id.cryptoStatusConfirmed),
            view.child(R.id.cryptoStatusConfirmedProgress),
            view.child(R.id.cryptoStatusDate),
            view.child(R.id.cryptoStatusDescription),
            view.child(R.id.cryptoStatusErrorTitle),
            view.child(R.id.cryptoStatusIcon),
        )
    }
}
