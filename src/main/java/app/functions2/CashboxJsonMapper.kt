/*
 * Builds the JSON parameters object for a cashbox item. It holds a landscape flag taken from the
 * current screen orientation and, only when the item is a PayMethod with a non-null method id,
 * that id as a Long.
 */
package app.functions2

import android.content.res.Configuration
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PayMethod

object CashboxJsonMapper {
    fun toJson(cashboxItem: CashboxItem?): JsonObject {
        val methodId = (cashboxItem as? PayMethod)?.paymentMethodId()
        return JsonObject().apply {
            // Portrait gives 0; every other orientation value gives 1.
            val isPortrait = CoreServices.appContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            add("landscape", JsonPrimitive(if (isPortrait) 0 else 1))
            // A null item, an item that isn't a PayMethod and a null id all leave the key out.
            methodId?.toLong()?.let {
                add("payment_method_id", JsonPrimitive(it))
            }
        }
    }
}
