/*
 * Holds a set of single-argument operations chosen by opcode, with no target: extracting values,
 * building streams or suppliers, logging errors, closing navigators and running callbacks. Each
 * branch casts its argument to the one type it expects, so the opcode given to the constructor
 * must match the stream or call site it is used with. Some branches build objects from the other
 * function classes here; for example opcode 1 returns a CombinedFunction bound to a card.
 */
package app.functions3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.callbacks4.InstrumentChanged
import app.callbacks4.InstrumentEvent
import app.chat.indicators.ChatMessageRequests
import app.lambda.FragmentUtils
import app.logging.Logger2
import app.navigation.BaseNavigatorFragment
import app.suppliers.SwitchSupplier
import auth.AuthManager
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.alerts.ui.list.AlertsListFragment
import com.quavenor.asset.model.AssetCategoryType
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.Core
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.core.ui.ViewUtils
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.fragment.rightpanel.PriceAlertViewModel
import com.quavenor.instrument.expirations.binary.BinaryExpirationChooserViewModel
import com.quavenor.kyc.document.dvs.doc_selection.DocTypeUseCaseImpl
import com.quavenor.materialcalendar.presets.DateRange
import java.util.concurrent.TimeUnit

class SelectorFunction(val opcode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (opcode) {
            0 -> {
                val it = p1 as BalanceData
                return it.currency.minorUnits()
            }
            1 -> {
                val it = p1 as VerifyCard
                // The returned CombinedFunction opcode 1 replaces the card with the same id in the
                // list it is later given, or inserts it if none matches.
                return CombinedFunction(it, 1)
            }
            2 -> {
                val it = p1 as InstrumentEvent
                return it.instrument.isInitialized
            }
            3 -> {
                // Opcodes 3, 4 and 8 only log the error and return Unit; nothing is rethrown.
                val it = p1 as Throwable
                Logger2.e(DocTypeUseCaseImpl.TAG, it)
                return Unit
            }
            4 -> {
                val it = p1 as Throwable
                Logger2.d(BinaryExpirationChooserViewModel.TAG, "Can't create analytics event", it)
                return Unit
            }
            5 -> {
                val it = p1 as AudEvent<*>
                // True only for ADD events; every other type yields false.
                return it.type == AudEvent.Type.ADD
            }
            6 -> {
                val dateRange = p1 as DateRange
                return Unit
            }
            7 -> {
                val messages = p1 as List<Nothing>
                // Every pending chat request receives the same message list; the list of requests
                // is not cleared here.
                ChatMessageRequests.pendingRequests.forEach {
                    it.onMessagesReceived(messages)
                }
                return Unit
            }
            8 -> {
                val it = p1 as Throwable
                Logger2.d(AuthManager.TAG, "Unable to get profile account", it)
                return Unit
            }
            9 -> {
                val it = p1 as AssetCategoryType
                // A separate named supplier is built per category, with the category in its name,
                // subscribing and observing on the core schedulers.
                return RxLiveStreamSupplier.createLiveStreamSupplier(
                    "Asset Sorting: $it",
                    SwitchSupplier(it, 7),
                    Core.rxSchedulers().subscribeScheduler(),
                    Core.rxSchedulers().observeScheduler()
                )
            }
            10 -> {
                val doActionIfNotDisposed = p1 as Function0<*>
                // Opcode 10 runs the given action immediately on the calling thread.
                doActionIfNotDisposed()
                return Unit
            }
            11 -> {
                val it = p1 as BalanceData
                // Margin balances yield a 1000 ms timer that emits once; other balances yield an
                // empty Flowable that completes at once without items.
                return if (it.isMargin()) {
                    io.reactivex.Flowable.timer(1000L, TimeUnit.MILLISECONDS)
                } else {
                    io.reactivex.internal.operators.flowable.FlowableEmpty.INSTANCE
                }
            }
            12 -> {
                val input = p1 as TextInputLayout
                return ViewUtils.bindErrorListener(input, ViewUtils.defaultErrorListener)
            }
            13 -> {
                val it = p1 as Optional<*>
                // An empty Optional becomes null; a present value that isn't a Country fails the
                // cast.
                return it.orNull() as Country?
            }
            14 -> {
                val fragment = p1 as IQFragment
                (if (fragment is BaseNavigatorFragment) {
                    fragment
                } else {
                    FragmentUtils.findParentOfType(fragment, BaseNavigatorFragment::class.java, true) as BaseNavigatorFragment
                }).close()
                return Unit
            }
            15 -> {
                val pair = p1 as Pair<*, *>
                val first = pair.first as Double
                val second = pair.second as Double
                val values = doubleArrayOf(first, second)
                // Returns the larger of the two values; if either is NaN, Math.max returns NaN.
                return Math.max(values[0], values[1])
            }
            16 -> {
                val fragment: Fragment = p1 as AlertsListFragment
                // requireActivity throws IllegalStateException when the fragment isn't attached,
                // so this must run while it is.
                val activity: FragmentActivity = fragment.requireActivity()
                return PriceAlertViewModel.get(activity)
            }
            17 -> {
                val it = p1 as InstrumentChanged
                // True when either of the two tested flags is set on the change.
                return it.hasFlag(4) || it.hasFlag(8)
            }
            else -> {
                val message = p1 as String
                return Unit
            }
        }
    }
}
