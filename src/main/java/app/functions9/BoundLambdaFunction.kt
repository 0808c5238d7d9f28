/*
 * Packs many unrelated one-argument callbacks into one class. The constructor fixes a receiver in
 * captured and an integer kind. invoke then casts both captured and its argument to the types that
 * kind expects before running the matching branch. Kinds 0 to 13 each have a branch, and every
 * other value reaches the final one. A kind paired with a receiver or argument of the wrong type
 * fails with ClassCastException at call time. Several branches return Unit and are run only for
 * their effect on the captured object.
 */
package app.functions9

import app.zenmerio.lambdas.DelegatingFunction
import android.view.View
import assets.AssetNames
import app.blitz.BlitzDurationFormatter
import com.quavenor.R
import com.quavenor.balance.custom_demo_balance.ui.amount_input.CustomDemoBalanceViewModel
import com.quavenor.zenmerio.tools.ToolsViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.LazyString
import com.quavenor.core.data.config.ApiConfigHosts
import com.quavenor.core.data.config.ApiConfigImpl
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.risks.response.commission.Commission
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.microservices.trading.response.order.OrderType
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Optional
import com.quavenor.deposit.activityresult.PayPalResult
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.instrument.confirmation.new_vertical_confirmation.pending_price.PendingPriceViewModel
import com.quavenor.instrument.expirations.blitz.BlitzExpirationViewModel
import com.quavenor.instruments.Instrument
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.portfolio.PortfolioController
import com.quavenor.portfolio.PositionFormat
import com.quavenor.portfolio.details.streams.PendingDetailsStreams
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import io.reactivex.internal.operators.flowable.FlowableTake
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import app.callbacks7.DispatchFunction
import lists.replaced
import logging.Logger2
import pending.AssetOrderItem
import pending.MarginOrderItem

/**
 * Unary function that captures one receiver; the behaviour is selected by [kind].
 */
class BoundLambdaFunction(val captured: kotlin.Any?, val kind: Int) : Function1<kotlin.Any?, kotlin.Any?> {
    override fun invoke(p1: kotlin.Any?): kotlin.Any? = when (kind) {
        0 -> {
            (p1 as PendingDetailsStreams.OrderDetails).let { data ->
                val order = data.order
                val streams = captured as PendingDetailsStreams
                // Margin orders show only count, price and direction. Other orders are shown with
                // icon, names, amount and an open-time label, so data.asset and data.currency are
                // read only on that path.
                if (order.instrumentType.isMarginal()) {
                    val format = streams.positionFormat
                    val price = PositionFormat.formatPrice(order.price(), format.priceFormat)
                    val count = format.formatCount(order.count, format.countFormat, false)
                    MarginOrderItem(count, price, order.isCall)
                } else {
                    val asset = data.asset
                    val currency = data.currency
                    AssetOrderItem(
                        icon = asset.image,
                        shortName = AssetNames.shortName(asset),
                        fullName = AssetNames.fullName(asset),
                        amount = AmountFormatter.format(
                            order.amount(),
                            currency.prefix(),
                            currency.postfix()
                        ),
                        openTime = when (order.type) {
                            // Market-on-open orders get their own label, and every other order
                            // type falls back to the generic expiration string.
                            OrderType.MARKET_ON_OPEN -> CoreServices.getString(R.string.portfolio_market_on_open)
                            else -> CoreServices.getString(R.string.asset_expiration)
                        }
                    )
                }
            }
        }
        // Turns the list into a stream over the view model's state updates. Each update is moved
        // to the background scheduler and debounced, so one passes only after 250 ms without a
        // newer one. It is then mapped together with the captured list.
        1 -> {
            (p1 as List<*>).let { list ->
                (captured as ToolsViewModel).stateUpdates
                    .observeOn(RxSchedulers.background)
                    .debounce(250, TimeUnit.MILLISECONDS)
                    .map(DelegatingFunction(DispatchFunction(list, 1), 0))
            }
        }
        2 -> {
            (p1 as IQAccount).let { account ->
                when {
                    // True only when a logged-in account's user id, as text, equals the captured
                    // string; a logged-out account never matches.
                    account.isLoggedIn() -> account.userId().toString() == captured as String
                    else -> false
                }
            }
        }
        3 -> {
            (p1 as Instrument).let { item ->
                val selectedExpiration = item.expiration
                val model = captured as BlitzExpirationViewModel
                // Builds one item per available expiration and marks the one equal to the
                // instrument's current expiration as selected. When the instrument has no
                // expiration list at all, the model's default item is used alone. An empty list
                // stays empty.
                item.expirations?.map { expiration ->
                    BlitzExpirationViewModel.ExpirationItem(
                        expiration = expiration,
                        title = BlitzDurationFormatter.formatDuration(model.timeFormat, expiration.period()),
                        isSelected = expiration == selectedExpiration
                    )
                } ?: listOf(model.defaultItem())
            }
        }
        // Click handler in which the view is only cast. It opens the KYC info screen with the
        // country of the fragment's current customer step and its regulation flag, so
        // customerStep.value must hold a KycCustomerStep when it runs.
        4 -> {
            (captured as KycDocsTypeFragment).let { fragment ->
                p1 as View
                KycNavigatorFragment.openInfo(
                    countryId = (fragment.customerStep.value as KycCustomerStep).countryId(),
                    hasRegulation = fragment.hasRegulation.value
                )
                Unit
            }
        }
        5 -> {
            // Ignores its argument, stamps the captured counter with the current clock time and
            // returns Unit.
            CoreServices.clock().now().let { time -> (captured as AtomicLong).set(time) }
        }
        6 -> {
            (p1 as List<Position>?).let { positions ->
                (captured as PortfolioController).let {
                    val portfolio = it.portfolio
                    // A null list is stored as empty. The groups are cleared to null before update
                    // runs on the new positions.
                    portfolio.positions = positions ?: emptyList()
                    portfolio.positionGroups = null
                    portfolio.update(portfolio.state)
                    // Listeners hear onEmpty only after the update, and only when the stored list
                    // is empty, which includes the case where null was passed.
                    if (portfolio.positions.isEmpty()) it.listeners.forEach { cb -> cb.onEmpty() }
                }
            }
        }
        // Error handler for setting the practice balance. It posts a user-visible error text built
        // by the message factory and logs the throwable at debug level.
        7 -> {
            (p1 as Throwable).let { error ->
                (captured as CustomDemoBalanceViewModel).messages.let { vm ->
                    vm.events.postValue(vm.factory.showText(LazyString.from(R.string.custom_practice_balance_error)))
                    Logger2.d(CustomDemoBalanceViewModel.TAG, "Error when setting practice balance", error)
                }
                Unit
            }
        }
        // Forwards the PayPal result with postValue, which may be called off the main thread.
        8 -> {
            (p1 as PayPalResult).let { result ->
                (captured as DepositPerformDarkFragment).viewModel.depositPayViewModel.payPalResult.postValue(result)
            }
        }
        9 -> {
            // Ignores its argument, clears the S3 host setting and adds one to the captured
            // config's error count.
            ApiConfigHosts.clearS3()
            (captured as ApiConfigImpl).errorCount.incrementAndGet()
            Unit
        }
        10 -> {
            (p1 as List<MarginInstrumentData>).let {
                // Looks up margin data for the captured order's instrument. find yields null when
                // no entry matches, and that value is handed to Optional.of as is.
                Optional.of(it.find { data -> data.instrumentId == (captured as Order).instrumentId })
            }
        }
        11 -> {
            (p1 as Candle).let {
                // The candle serves only as a trigger, and the result is always the captured
                // position.
                captured as Position
            }
        }
        12 -> {
            (p1 as Map<Int, String?>).let { updated ->
                (captured as Map<Int, Asset>).apply {
                    // Writes new brand images into the captured assets in place, skipping ids with
                    // no entry or a null value, and returns the same map. For example, updated {5
                    // to "u"} changes only asset 5.
                    entries.forEach { (id, asset) ->
                        updated[id]?.let { asset.brandImage = it }
                    }
                }
            }
        }
        13 -> {
            (p1 as List<Commission>).let { list ->
                val index = list.indexOfFirst { that -> that.assetId == (captured as Commission).assetId }
                // Matches commissions by asset id. An unmatched commission is appended, so [A, B]
                // with a captured C for a new asset gives [A, B, C]. When one matches, replaced is
                // called with the first matching index.
                when (index) {
                    -1 -> list + (captured as Commission)
                    else -> list.replaced(index, captured as Commission)
                }
            }
        }
        else -> {
            (p1 as Unit).let { FlowableTake((captured as PendingPriceViewModel).priceProcessor, 1) }
        }
    }
}
