/*
 * Dispatches one-argument callbacks by an integer kind: invoke casts the stored target and the
 * argument to the types that kind expects, then acts. Its branches build a sell-confirmation event
 * and chat-typing requests, post values to view models, register a component in a map, replace
 * portfolio calculations and notify listeners, send analytics, and compute margin. Any kind
 * outside 0 through 14 is treated as the QuantityStreams margin case. Branches that do not return
 * end with Unit.
 */
package app.functions9

import analytics.AnalyticsEvent
import androidx.compose.runtime.DisposableEffectScope
import app.functions3.CallbackAdapter
import auth.AuthRepository
import balances.Balance
import com.quavenor.assets.horizontal.AssetsViewModel
import com.quavenor.balancemenu.ui.BalancesMenuViewModel
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.chat.response.ChatResponse
import com.quavenor.core.microservices.core.response.Configuration
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.DateFormats
import com.quavenor.core.util.Optional
import com.quavenor.dialog.confirmsell.ConfirmSellDialog
import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel
import com.quavenor.instrument.confirmation.binary.BinaryConfirmationViewModel
import com.quavenor.instrument.marginal.isolated.IsolatedMarginDelegate
import com.quavenor.instrument.quantitytools.QuantityStreams
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.binary.BinaryOption
import com.quavenor.keyboard.AmountCalculatorEffect
import com.quavenor.keyboard.AmountCalculatorState
import com.quavenor.kyc.document.upload.widget.ImagePreviewView
import com.quavenor.kyc.document.upload.widget.PreviewImage
import com.quavenor.portfolio.PortfolioController
import com.quavenor.portfolio.data.calculation.Calculations
import com.quavenor.portfolio.details.streams.PendingDetailsStreams
import components.Component
import components.ComponentImpl
import connect.CompatProvider
import io.reactivex.rxkotlin.subscribeBy
import java.math.BigDecimal
import logging.Logger
import menu.BalanceItem
import positionevents.PortfolioDetailsEvent

/**
 * Function shared by several callbacks: [kind] selects the callback and [target]
 * is the object it works on.
 */
class UiActionDispatcher(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * A target or argument whose type does not match the kind fails at its first cast with
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Pending order details -> sell confirmation event
            0 -> {
                val m = arg as PendingDetailsStreams.OrderDetails
                val pos = m.order
                // The event is of the ORDER type and combines the streams' orderId, the details'
                // info, and the order's asset id and marginal flag.
                return PortfolioDetailsEvent(
                    ConfirmSellDialog.Type.ORDER,
                    (target as PendingDetailsStreams).orderId,
                    m.info,
                    pos.assetId,
                    pos.getInstrumentType().isMarginal()
                )
            }
            // Returns the bound single whatever the flag is
            1 -> {
                (arg as Boolean)
                return (target as io.reactivex.internal.operators.single.SingleJust<*>)
            }
            // EmailConfirmViewModel
            2 -> {
                // The account is only cast, so both a null and a non-null account post true.
                arg as IQAccount?
                (target as EmailConfirmViewModel).selectionViewModel.confirmed.postValue(true)
            }
            // KYC preview-image view
            3 -> {
                val e = arg as PreviewImage?
                val io = (target as ImagePreviewView).binding.preview
                // The key is set as the view tag before the bitmap. A null preview therefore gives
                // both a null tag and a null bitmap.
                io.setTag(e?.key)
                (target as ImagePreviewView).binding.preview.setImageBitmap(e?.bitmap)
            }
            // AssetsViewModel
            4 -> {
                // A null list is posted unchanged.
                val list = arg as List<*>?
                (target as AssetsViewModel).assets.postValue(list)
            }
            // RoomViewModel: chat typing notifications
            5 -> {
                val m = arg as Pair<*, *>
                val b = m.first as Boolean
                val model = target as RoomViewModel
                // A true first value builds a typing request with only room_id. False builds a
                // text-typing request with the String from second and a 4-second timeout. Either
                // way, the built object is returned.
                return if (b) {
                    Logger.debug(RoomViewModel.TAG, "send chat typing", null)
                    val builder = (CoreServices.requestFactory() as CompatProvider).create(ChatResponse::class.java, "send-chat-typing")
                    builder.param(model.roomId, "room_id")
                    builder.build()
                } else {
                    Logger.debug(RoomViewModel.TAG, "send chat text typing: ${m.second}", null)
                    // second is logged before this cast, so a non-String value is still logged
                    // before the cast throws.
                    val text = m.second as String
                    val builder = (CoreServices.requestFactory() as CompatProvider).create(ChatResponse::class.java, "send-chat-text-typing")
                    builder.param(model.roomId, "room_id")
                    builder.param(text, "text")
                    builder.timeoutSeconds = 4L
                    builder.build()
                }
            }
            // AuthRepository (getSpeedAnalytics)
            6 -> {
                // The error must be non-null for this cast to succeed; it is handed to
                // speedAnalytics.fail.
                val e = arg as Throwable
                (target as AuthRepository).speedAnalytics.fail(e)
            }
            // IQFragment.close
            7 -> {
                (arg as Unit)
                (target as IQFragment).close()
            }
            // Registers the component in the map
            8 -> {
                (arg as MutableMap<Any, Any>).put(Component::class.java, target as ComponentImpl)
            }
            // Amount calculator dispose effect
            9 -> {
                (arg as DisposableEffectScope)
                // The scope is not used; the effect is built only from the calculator state.
                return AmountCalculatorEffect(target as AmountCalculatorState)
            }
            // PortfolioController
            10 -> {
                // A null result leaves the calculations and the listeners untouched.
                val c = arg as Calculations?
                if (c != null) {
                    val pc = (target as PortfolioController)
                    pc.portfolio.calculations = c
                    // Listeners are notified only after the new calculations are stored, so
                    // onDismiss sees the replaced values.
                    for (cb in pc.listeners) { cb.onDismiss() }
                }
            }
            // BalancesMenuViewModel
            11 -> {
                // A present Balance becomes a present BalanceItem, and an empty Optional maps to
                // an empty Optional of BalanceItem.
                return (arg as Optional<*>).let {
                    if (it.isPresent()) {
                        val balance = it.get() as Balance
                        (target as BalancesMenuViewModel).javaClass
                        Optional.of(BalanceItem(balance))
                    } else Optional.empty<BalanceItem>()
                }
            }
            // IsolatedMarginDelegate
            12 -> {
                val fn = arg as (Any?) -> Unit
                val parent = (target as IsolatedMarginDelegate).fragment.parentFragment
                // The function runs only when the parent is an IQFragment; a null or any other
                // parent skips it.
                if (parent is IQFragment) fn(parent)
            }
            // Configuration -> analytics host
            13 -> {
                (arg as Configuration).connection?.let { connection ->
                    val cn = target as AnalyticsEvent
                    val host = connection.host
                    // A configuration without a connection sends nothing. Otherwise the event gets
                    // the host under connection_host and is sent, and the same host is also set as
                    // the global analytics property named host.
                    cn.put(host, "connection_host")
                    cn.send()
                    CoreServices.analytics().setProperty("host", host)
                }
            }
            // BinaryConfirmationViewModel
            14 -> {
                (arg as BinaryOption).let { opt ->
                    val model = target as BinaryConfirmationViewModel
                    // The asset is posted before any expiration handling, so it still updates when
                    // the expiration is null.
                    model.asset.postValue(opt.asset)
                    // A null minExpirationTime counts as 0, so no replacement is requested then.
                    // When a replacement is requested, the label below is posted for it.
                    opt.expiration?.let { exp ->
                        var shown = exp
                        // An outdated expiration is replaced by the nearest available one
                        if (exp.time < (opt.minExpirationTime ?: 0L) && opt.firstAvailableExpiration != null) {
                            val nearest = opt.firstAvailableExpiration!!
                            shown = nearest
                            val on = InstrumentManager.selectExpiration(opt.id, opt.asset, nearest).subscribeOn(RxSchedulers.ioScheduler)
                            // Only errors of the io-scheduled selection are handled, by
                            // CallbackAdapter of kind 15.
                            on.subscribeBy(onError = CallbackAdapter(15))
                        }
                        // A label takes priority over the formatted time. For example, a replaced
                        // expiration with no label shows the nearest expiration's formatted time.
                        model.expirationText.postValue(shown.label ?: DateFormats.formatTime(shown.time))
                    }
                }
            }
            // QuantityStreams
            else -> {
                // BigDecimal.valueOf uses the Double's shortest decimal form, so 0.1 stays 0.1.
                val value = arg as Double
                (target as QuantityStreams).let { qs -> return qs.marginCalculations.calculateMargin(qs.asset, BigDecimal.valueOf(value)) }
            }
        }
        // Reached by every branch that does not return, which makes those callbacks yield Unit.
        return Unit
    }
}
