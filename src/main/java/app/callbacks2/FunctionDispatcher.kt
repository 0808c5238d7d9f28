/*
 * Maps a kind code to one fixed action on a single argument, for use as a Kotlin function
 * callback. Many kinds log a Throwable under a screen's tag and return Unit. Others read a field
 * from the argument, build an object from it, fill the currency cache, show a message or navigate.
 * Each branch casts the argument directly, so its type must match the kind or a ClassCastException
 * is thrown.
 */
package app.callbacks2

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import collectionutils.CollectionChecks

import com.quavenor.cashback.ui.indicator.CashbackIndicatorViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.data.requests.BinaryOptionsRequestsImpl
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.util.Assert
import com.quavenor.dialog.confirmsell.ConfirmSellViewModel
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel
import com.quavenor.hor.CurrencyCache
import com.quavenor.insurance.ui.trade_room_delegate.InsuranceLanteRelViewModel
import com.quavenor.kyc.document.upload.poi.PoiPreview
import com.quavenor.option_pending_orders.settings.ui.min_profit.MinProfitInput
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.list.PortfolioListViewModel
import com.quavenor.portfolio.positions.PositionItems
import deletion.DeletionProcessingHelper
import logging.Logger2
import logging.LogTags
import app.compose.nav.NavArgs
import tuples.DataTuple

class FunctionDispatcher(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { (p1 as MarginTpslDialogViewModel.TpslState).value }
            1 -> {
                Logger2.error(PortfolioDetailsViewModel.TAG, "Could not handle open more click", p1 as Throwable?)
                Unit
            }
            // Offsets downward by half the height using integer division; for example, a height of
            // 45 gives IntOffset(0, 22).
            2 -> { IntOffset(0, (p1 as IntSize).height / 2) }
            3 -> {
                // The cast only checks that the argument is a Throwable; the error itself is not
                // passed to the assertion.
                p1 as Throwable
                Assert.fail("Error while update instrument")
                Unit
            }
            // Yields true only for PaymentMethod items, which suits this kind for use as a filter.
            4 -> { (p1 as CashboxItem) is PaymentMethod }
            5 -> {
                Logger2.warning(InsuranceLanteRelViewModel.TAG, "error observe insurance result", p1 as Throwable)
                Unit
            }
            6 -> {
                // Only touches the companion so that its class is initialized
                ConfirmSellViewModel.Companion
                PositionItems.fromPositions(p1 as List<*>)
            }
            7 -> {
                Logger2.error(PortfolioListViewModel.TAG, "Error during observing open items", p1 as Throwable)
                Unit
            }
            8 -> { BinaryOptionsRequestsImpl(p1 as Boolean) }
            9 -> {
                Logger2.debug(PoiPreview.TAG, "Can't load preview", p1 as Throwable)
                Unit
            }
            10 -> {
                Logger2.error(MinProfitInput.TAG, "Error handled min profit input", p1 as Throwable)
                Unit
            }
            11 -> {
                Logger2.warning(CashbackIndicatorViewModel.TAG, "Error get cashback expiration time", p1 as Throwable)
                Unit
            }
            12 -> {
                // A null or empty list leaves the cache unchanged. Entries are keyed by currency
                // name, so a later currency with the same name replaces an earlier one in the same
                // list.
                val list = p1 as List<Currency>?
                val cache = CurrencyCache.getInstance()
                if (!CollectionChecks.isEmpty(list)) {
                    for (currency in list!!) {
                        cache.currencies.put(currency.name, currency)
                    }
                }
                Unit
            }
            13 -> { (p1 as DataTuple).third() }
            14 -> {
                Logger2.error(LogTags.tagOf(DeletionProcessingHelper::class), "Unable to observe DeletionProcessingHelper stream", p1 as Throwable)
                Unit
            }
            15 -> {
                p1 as Throwable
                // The error is discarded; the user sees only the fixed message resource.
                CoreServices.showMessage(2132085746)
                Unit
            }
            else -> {
                // Any kind outside 0 to 15 lands here and needs a NavHostController, which
                // navigates to a fixed destination with an empty argument bundle.
                val controller: NavController = p1 as NavHostController
                controller.navigate(NavArgs(2131429890, bundleOf()))
                Unit
            }
        }
    }
}
