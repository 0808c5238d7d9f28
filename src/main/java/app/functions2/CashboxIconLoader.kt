/*
 * Loads a cashbox item's icon into an ImageView through Picasso. The icon name is chosen by the
 * item's concrete type, and one placeholder drawable is shown both while the image loads and if
 * loading fails.
 */
package app.functions2

import android.widget.ImageView
import com.quavenor.R
import com.quavenor.core.microservices.billing.response.crypto.CryptoDeposit
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.OneClick
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.squareup.picasso.Picasso
import extensions.loadIqImage
import extensions.requireDrawable

object CashboxIconLoader {
    @JvmStatic
    fun loadCashboxIcon(view: ImageView, cashboxItem: CashboxItem, picasso: Picasso) {
        // Only these three subtypes carry an icon name. Any other item yields null, so no request
        // is made.
        var mayBeImagePath: String? = when (cashboxItem) {
            is PaymentMethod -> cashboxItem.iconName()
            is CryptoDeposit -> cashboxItem.currencyIconName()
            is OneClick -> cashboxItem.methodIconName()
            else -> null
        }
        // A null or blank name returns without touching the view, so the view keeps whatever
        // drawable it already holds.
        if (mayBeImagePath != null && !mayBeImagePath.isBlank()) {
            // The name is prefixed before lookup, so an icon name of abc is requested as
            // squarelight-abc.
            val request = picasso.loadIqImage("squarelight-${mayBeImagePath}")
            request.placeholder(view.context.requireDrawable(R.drawable.ic_deposit_cashbox_placeholder))
            request.error(view.context.requireDrawable(R.drawable.ic_deposit_cashbox_placeholder))
            request.into(view, null)
        }
    }
}
