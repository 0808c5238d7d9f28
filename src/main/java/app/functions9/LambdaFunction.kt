/*
 * Holds stateless one-argument callbacks chosen by kind. invoke casts its argument to the type the
 * chosen branch expects and returns a screen action, a flag, a selection or a derived map, or logs
 * and returns Unit. Kinds 0 to 9 have their own branch, and any other kind reaches the commission
 * grouping. A mismatched argument type fails with ClassCastException.
 */
package app.functions9

import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.risks.response.commission.Commission
import com.quavenor.core.microservices.trading.response.asset.AssetBrandImage
import com.quavenor.core.microservices.trading.response.order.OrderStatus
import com.quavenor.fragment.rightpanel.binary.DepositStatus
import com.quavenor.kyc.document.dvs.doc_selection.DocTypeUseCaseImpl
import com.quavenor.portfolio.details.ScreenAction
import com.quavenor.portfolio.details.streams.PendingDetailsStreams
import com.quavenor.portfolio.hor.Selection
import com.quavenor.portfolio.position.Order
import com.quavenor.staking.balance_hint.StakingBalanceHintViewModel
import logging.Logger2

/**
 * Unary function whose behaviour is selected by [kind].
 */
class LambdaFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Chooses the message by status: a FILLED order gets the cancel-unfilled-success text and
        // every other status the plain canceled text. No second argument is given.
        0 -> {
            (p1 as PendingDetailsStreams.OrderDetails).let {
                ScreenAction.MessageAction(
                    CoreServices.getString(
                        if (it.order.status == OrderStatus.FILLED) {
                            R.string.warning_message_cancel_unfilled_order_success
                        } else {
                            R.string.message_order_has_been_canceled
                        }
                    ),
                    null
                )
            }
        }
        1 -> {
            Logger2.e(DocTypeUseCaseImpl.TAG, p1 as Throwable)
            Unit
        }
        2 -> {
            // The order is only cast, and the selection is MARGIN for every order.
            p1 as Order
            Selection.MARGIN
        }
        3 -> {
            // No-op that returns Unit whatever the argument.
            Unit
        }
        // Maps any error to false.
        4 -> {
            (p1 as Throwable).let { false }
        }
        5 -> {
            // The argument may be null here, since the cast is to Throwable?.
            Logger2.warn("TradeRestrictions", "Error show popup", p1 as Throwable?)
            Unit
        }
        6 -> {
            // True only for FIRST_DEPOSIT.
            DepositStatus.FIRST_DEPOSIT == (p1 as DepositStatus)
        }
        7 -> {
            Logger2.d(
                StakingBalanceHintViewModel.TAG,
                "Error when observing staking params",
                p1 as Throwable
            )
            Unit
        }
        8 -> {
            Logger2.e(
                "Unable add default indicators",
                p1 as Throwable
            )
            Unit
        }
        9 -> {
            (p1 as Map<Int, AssetBrandImage>).let {
                // Keeps each id and replaces the brand image object with its url.
                it.mapValues { (_, v) -> v.url }
            }
        }
        else -> {
            (p1 as List<Commission>).let {
                // Keys commissions by asset id; when two share one, the later one in the list
                // wins.
                it.associateBy(Commission::assetId)
            }
        }
    }
}
