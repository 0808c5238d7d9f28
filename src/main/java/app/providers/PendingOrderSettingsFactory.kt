/*
 * Declares one operation: build a Completable from an order settings state, an amount, an optional
 * fee and a balance type.
 */
package app.providers

import com.quavenor.popups_api.EllaTorOrderSettingsPopup.Companion.EllaTorOrderSettingsState
import java.math.BigDecimal
import io.reactivex.Completable

interface PendingOrderSettingsFactory {

    fun createSettingsStream(
        state: EllaTorOrderSettingsState,
        amount: BigDecimal,
        fee: BigDecimal?,
        balanceType: Int
    ): Completable

}
