/*
 * Implements a Kotlin function object whose behavior is picked by opcode. Each instance holds one
 * target and one integer opcode, and invoke casts both the argument and the target to the types
 * that branch expects. The branches cover snapping a margin quantity to asset limits, upserting a
 * verified card into a list, and building document type items. Others close a fragment, reload
 * asset info for a tab, show an expiration menu, set an animation pivot, forward or clear on
 * errors, or combine per-account streams. No state is kept between calls beyond the constructor
 * values.
 */
package app.functions3

import android.animation.Animator
import androidx.lifecycle.MutableLiveData
import app.assetinfo.LoadingItem
import app.binding.MultiDispatcher
import app.callbacks4.FunctionAdapter
import app.consumers.ConsumerAdapter
import app.functions9.EventSelectorMapper
import app.lambda.fractionDigits
import app.lambda.insertAt
import app.lambda.replaceAt
import app.margin.calculateQuantityByAmount
import app.portfolio.schedule.ViewHolder
import app.tasks.TaskCallbacks.FailureCallback
import app.viewmodel.callbacks.ResultMapper
import app.viewmodel.callbacks.SubscribeArgs
import com.quavenor.asset.mediators.AssetParams
import com.quavenor.asset_info.main.InfoAssetMainViewModel
import com.quavenor.balancemenu.ui.BalancesMenuViewModel
import com.quavenor.bottomsheet.expiration.ExpirationMenuFragment
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.combineLatest
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.util.Optional
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.QuantityViewModel
import com.quavenor.kyc.document.dvs.doc_selection.DocTypeUseCaseImpl
import io.reactivex.internal.functions.Functions
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow

/**
 * A target or argument of the wrong type for the chosen opcode fails with ClassCastException at
 * the first cast; the result is whatever the branch returns, typed as Any.
 */
class CombinedFunction(val target: Any, val opcode: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (opcode) {
            0 -> {
                // Opcode 0 expects a Triple of entered amount, asset limits and volume multiplier,
                // in that order.
                val tripleInput = p1 as Triple<*, *, *>
                val quantity = tripleInput.first as Double
                val assetLimits = tripleInput.second as MarginAssetLimits
                val volumeMultiplier = tripleInput.third as Double
                // The amount is turned into a quantity by the view model's marginCalculations and
                // cut to the precision of volumeMultiplier. It is then raised to minCount if at or
                // below it, or otherwise cut to countStep precision and snapped down onto the step
                // grid.
                return with(target as QuantityViewModel) {
                    // считаем
                    val computedQuantity = marginCalculations.calculateQuantityByAmount(BigDecimal(quantity))

                    // округление
                    val scale = volumeMultiplier.fractionDigits().toDouble()
                    // The value is truncated toward zero rather than rounded. With 2 fraction digits in
                    // volumeMultiplier, 1.23789 becomes 1.23.
                    val newQuantityScale = BigDecimal.valueOf(computedQuantity).setScale(scale.toInt(), RoundingMode.DOWN).toDouble()

                    val newQuantity = when {
                        // Anything at or below the minimum, including zero or a negative result,
                        // becomes exactly minCount, so the grid check below only runs for values
                        // above it.
                        newQuantityScale <= assetLimits.minCount -> {
                            assetLimits.minCount
                        }
                        else -> {
                            val stepScale = assetLimits.countStep.fractionDigits().toDouble()
                            // A second truncation to the step's precision keeps the grid
                            // arithmetic in whole units of the step's last decimal place.
                            val newQuantityBase = BigDecimal.valueOf(newQuantityScale).setScale(stepScale.toInt(), RoundingMode.DOWN).toDouble()
                            val newInputBase = newQuantityBase
                            val multiplier = 10.0.pow(assetLimits.countStep.fractionDigits().toDouble())
                            // gridInput is the distance above minCount in those units; for example
                            // with minCount 0.5, countStep 0.2 (one fraction digit) and a
                            // truncated value of 1.4, it is (1.4 - 0.5) * 10 = 9.
                            val gridInput = (BigDecimal.valueOf(newInputBase) - BigDecimal.valueOf(assetLimits.minCount)).let {
                                (it * BigDecimal.valueOf(multiplier)).toLong()
                            }
                            // snap down to the count step grid that starts at the minimum
                            val remainder = gridInput % (BigDecimal.valueOf(assetLimits.countStep) * BigDecimal.valueOf(multiplier)).toLong()
                            // Continuing the example, the step is 0.2 * 10 = 2 units and 9 % 2
                            // leaves 1, so the result is 0.1 * (9 - 1) + 0.5 = 1.3; a value of 1.3
                            // gives 8 % 2 = 0 and is returned unchanged.
                            if (remainder != 0L) {
                                10.0.pow(-assetLimits.countStep.fractionDigits().toDouble()) * (gridInput - remainder) +
                                    assetLimits.minCount
                            } else {
                                newInputBase
                            }
                        }
                    }
                    newQuantity
                }
            }
            1 -> {
                // Opcode 1 upserts the target card into the list by id: the first card with a
                // matching id is replaced at its index, and when none matches insertAt is called
                // with index -1.
                val list = p1 as List<VerifyCard>
                val card = target as VerifyCard

                val index: Int = list.indexOfFirst { verifyCard -> verifyCard.id == card.id }

                return if (index != -1) {
                    replaceAt(card, index, list)
                } else {
                    insertAt(card, -1, list)
                }
            }
            2 -> {
                val list = p1 as List<*>
                val itemWithErrOptional = Optional.empty<Any>()
                target as DocTypeUseCaseImpl
                return DocTypeUseCaseImpl.toDocTypeItems(list to itemWithErrOptional)
            }
            3 -> {
                // Opcode 3 takes a Unit signal and closes the target fragment.
                p1 as Unit
                val fragment = target as IQFragment
                fragment.close()
                return Unit
            }
            4 -> {
                val tabInfo = p1 as Pair<*, *>
                val tab = tabInfo.first as TabInfo
                val expirationVal = tabInfo.second as TradingExpiration
                val viewModel = target as InfoAssetMainViewModel
                // Opcode 4 reloads asset info for the selected tab: dispose() runs before the
                // loading item is posted and before the new subscription is registered through
                // addDisposable.
                viewModel.dispose()

                // postValue is used, so the loading placeholder is delivered on the main thread
                // even if this runs on another thread.
                viewModel.items.postValue(listOf(LoadingItem.DEFAULT))

                val asset = tab.asset
                val assetId = asset.assetId
                val instrumentType = asset.instrumentType
                val minorUnits = asset.minorUnits
                val marginal = instrumentType.isMarginal

                // The graph query runs on the background scheduler, and its single result is
                // flat-mapped into a publisher built by FunctionAdapter opcode 3 from the tab's
                // asset fields and chosen expiration. Each emission goes to ResultMapper through
                // ConsumerAdapter opcode 2, and errors go to the shared errorHandler.
                io.reactivex.internal.operators.single.SingleFlatMapPublisher(
                    viewModel.repository.getFinInfoGraphq(assetId).subscribeOn(RxSchedulers.background),
                    FunctionAdapter(
                        SubscribeArgs(viewModel, assetId, instrumentType, minorUnits, marginal, asset, expirationVal),
                        3
                    ) as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>
                )
                    .subscribe(ConsumerAdapter(ResultMapper(marginal, viewModel, asset), 2), InfoAssetMainViewModel.errorHandler)
                    .also(viewModel::addDisposable)
                return Unit
            }
            5 -> {
                val fragment = p1 as IQFragment
                val mediator = target as AssetParams
                // Opcode 5 opens the expiration menu for the target asset params as a dialog over
                // the given fragment.
                val navEntry = ExpirationMenuFragment.navEntry(mediator)
                IDialogRouter.getInstance().show(fragment, navEntry, null)
                return Unit
            }
            6 -> {
                val animator = p1 as Animator
                val holder = target as ViewHolder
                // Opcode 6 sets the content pivot; pivot values are in pixels, so this places it
                // one pixel in from the top-left corner.
                holder.binding.content.pivotX = 1f
                holder.binding.content.pivotY = 1f
                return Unit
            }
            7 -> {
                // Opcode 7 forwards the error to the target's onFailure.
                val error = p1 as Throwable
                (target as FailureCallback).onFailure(error)
                return Unit
            }
            8 -> {
                // Opcode 8 clears the target LiveData with setValue, which, unlike postValue in
                // opcode 4, must be called on the main thread.
                val error = p1 as Throwable
                (target as MutableLiveData<Any?>).value = null
                return Unit
            }
            else -> {
                // Any other opcode builds a stream of per-account values: balances whose
                // balanceType() is 2 are kept, their ids are taken, and each id's repository
                // stream is mapped and combined.
                val balances = p1 as List<BalanceData>
                val viewModel = target as BalancesMenuViewModel
                return balances.filter { it.balance.balanceType() == 2 }
                    .map { it.balance.balanceId() }
                    .let {
                        if (it.isEmpty()) {
                            // With no matching balances a single empty map is emitted at once
                            // instead of combining zero streams.
                            io.reactivex.Flowable.just(emptyMap())
                        } else {
                            // Each account stream is mapped through MultiDispatcher opcode 11 and
                            // passed through distinctUntilChanged with identity keys and equals,
                            // so repeated equal values cause no new combined emission; the streams
                            // are then combined together with the id list.
                            it.map { pendingAccountId ->
                                io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(
                                    viewModel.repository.source.observe(pendingAccountId)
                                        .map(MultiDispatcher(EventSelectorMapper(7), 11)),
                                    Functions.identity(),
                                    io.reactivex.internal.functions.ObjectHelper.equalsPredicate()
                                )
                            }.combineLatest(it)
                        }
                    }
            }
        }
    }
}
