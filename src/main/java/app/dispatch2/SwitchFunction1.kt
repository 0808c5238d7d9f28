/*
 * Maps single Rx or callback values for many unrelated screens, choosing the branch by caseId and
 * casting the argument to that branch's expected type. Some branches return a plain derived value,
 * and some perform navigation or logging and return Unit. Branch 13 and the default branch build
 * further Rx Singles by chaining other dispatch objects. Any caseId above 18 lands in the default
 * rollover branch.
 */
package app.dispatch2

import androidx.compose.ui.graphics.F0_2
import app.account.TradeRestrictionData
import app.assets.AssetFormatter
import app.auth.AuthSent
import app.auth.AuthVerify
import app.auth.ErrorState
import app.balance.BalanceMediator
import app.callbacks2.MultiCallback
import app.callbacks4.ResultAdapterFunction
import app.callbacks4.ResultDispatchFunction
import app.deposit.DepositMultiMapper
import app.dispatch3.SwitchFunction
import app.functions2.MultiCaseFunction
import app.functions9.AdapterFunction
import app.logging.Logger
import app.videos.Event2
import com.quavenor.config.Config
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.auth.response.AuthCode
import com.quavenor.core.microservices.auth.response.ChangeEmailResponse
import com.quavenor.core.microservices.kyc.response.KycAdditionalBlock
import com.quavenor.core.microservices.kyc.response.KycAdditionalBlockId
import com.quavenor.core.microservices.popupserver.response.PopupResponse
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.instruments.Instrument
import com.quavenor.multi_balance.trade_room.WelmeTiaLanteRelViewModel
import com.quavenor.portfolio.position.Position
import com.quavenor.vellarex.VideosHelper
import io.reactivex.internal.operators.single.SingleFlatMap
import kotlin.collections.flatten
import kotlin.collections.emptyMap
import io.reactivex.Single

/** Dispatches to one of several small mapping functions selected by [caseId]; the dispatching adapters call it as a [DelegatingFunction1]. */
class SwitchFunction1(val caseId: Int) : DelegatingFunction1 {
   override fun invoke(o: Any?): Any? {
      return when (caseId) {
         0 -> (o as BalanceData).balance.id
         1 -> {
            val fragment = o as IQFragment
            val navigator = DepositNavigatorFragment.getNavigator(fragment)
            navigator.popBackStack(MethodsDarkFragment.TAG, false)
            Unit
         }
         2 -> DepositMultiMapper(o as TradeRestrictionData, 2)
         // True only for strictly positive values; zero and negatives give false.
         3 -> (o as Long) > 0L
         4 -> {
            // Each Event2 payload must be iterable; the payloads are flattened into one id list in
            // event order, and the Update gets an empty first list.
            val ids = ((o as List<*>).map { (it as Event2).payload }).flatten()
            VideosHelper.Update(emptyList(), ids)
         }
         5 -> {
            // The Boolean is only type-checked; every value maps to Unit.
            o as Boolean
            Unit
         }
         // True if at least one block is both enabled and the VIP-show block; an empty list gives
         // false.
         6 -> (o as List<*>).any {
            val block = it as KycAdditionalBlock
            block.isEnabled && block.id == KycAdditionalBlockId.ALLOW_SHOW_VIP_BLOCK
         }
         7 -> {
            val response = o as ChangeEmailResponse
            // SUCCESS and VERIFY get their own states; every other code, including unknown ones,
            // becomes ErrorState with false as its third argument.
            when (response.code) {
               AuthCode.SUCCESS -> AuthSent(response.message)
               AuthCode.VERIFY -> AuthVerify(response.payload, response.message)
               else -> ErrorState(response.payload, response.message, false)
            }
         }
         8 -> {
            // The error is dropped and replaced by an empty map, so the stream carries on with no
            // data.
            o as Throwable
            emptyMap<Any?, Any?>()
         }
         9 -> (o as TabInfo).asset.instrumentType.isTrailing
         10 -> AssetFormatter.format(o as Asset)
         11 -> (o as Candle).getValue()
         12 -> {
            o as PopupResponse
            false
         }
         13 -> {
            o as Boolean
            Config.getInstance()
            val balanceChanges = BalanceMediator.source.observeBalanceChanges()
            val firstChange = F0_2.a(balanceChanges, balanceChanges)
            // The incoming Boolean is ignored; the Single built from the balance-change stream is
            // flat-mapped through further dispatch functions.
            SingleFlatMap(firstChange, AdapterFunction(MultiCaseFunction(14), 9) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>)
         }
         // Unwraps the value, or null when the Optional is empty.
         14 -> (o as Optional<*>).orNull()
         15 -> {
            o as Throwable
            // Any error maps to false.
            false
         }
         16 -> (o as Instrument).leverage
         17 -> {
            Assert.fail("Cannot send event when connected", o as Throwable)
            Unit
         }
         18 -> {
            Logger.d(WelmeTiaLanteRelViewModel.TAG, "Error when observing multi balance hint", o as Throwable)
            Unit
         }
         else -> {
            val positionsToRollover = o as List<*>
            // The first position decides the type for the whole list; an empty list gives UNKNOWN
            // and therefore the error Single.
            val instrumentType = (positionsToRollover.firstOrNull() as Position?)?.instrumentType ?: InstrumentType.UNKNOWN
            when (instrumentType) {
               // Only turbo and binary lists are processed; any other type yields a failed Single
               // instead of throwing.
               InstrumentType.TURBO_INSTRUMENT, InstrumentType.BINARY_INSTRUMENT -> {
                  // flatMapSingle runs the per-position Singles concurrently, so the collected
                  // list follows completion order, not input order, before it is mapped once.
                  val results = io.reactivex.Flowable.fromIterable(positionsToRollover).flatMapSingle(MultiCallback(ResultDispatchFunction(11), 17) as io.reactivex.functions.Function<Any?, io.reactivex.SingleSource<Any>>)
                  io.reactivex.internal.operators.single.SingleMap(
                     io.reactivex.internal.operators.flowable.FlowableToListSingle(results),
                     ResultAdapterFunction(SwitchFunction(16), 14)
                  )
               }
               else -> Single.error(UnsupportedOperationException("incorrect instrument type: $instrumentType"))
            }
         }
      }
   }
}
