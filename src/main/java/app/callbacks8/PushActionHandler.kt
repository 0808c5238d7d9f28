/*
 * Turns an incoming push action into its follow-up in the trade screen. A null value is ignored;
 * anything else is cast to PushAction and handled by its concrete subtype. Some branches act at
 * once (closed-deal dialog, deep link), the open-asset branch hands a callback to the fragment's
 * readyCallbacks, and the card and price-alert branches subscribe to streams whose disposal is
 * tied to the fragment's destroy or the view model's clear. The invitation branch, the last branch
 * and TradeNotifications.showToastOrRun choose between an in-app toast and running the handling
 * directly, and all branches share the fragment's toast.
 */
package app.callbacks8

import app.alerts.CreateAlertCallback
import app.callbacks4.IndexedMapper
import app.callbacks4.IndexedPredicate
import app.handlers.FailureLogger
import app.handlers.SuccessConsumer
import app.lambda.fm
import app.lambda.hostActivity
import app.lambda.hostContext
import app.logging.ErrorLogCallback
import app.navigation.NavigationRouter
import app.push.CardVerificationPushAction
import app.push.ClosedDealsPushAction
import app.push.DeepLinkPushAction
import app.push.DeferredPushAction
import app.push.DispatchPushAction
import app.push.OpenAssetPushAction
import app.push.PriceAlertPushAction
import app.push.IxveLinInvitationPushAction
import app.push.PushAction
import app.push.WithdrawalVerificationPushAction
import app.rx.ErrorConsumer
import app.util.CallbackRegistry
import com.quavenor.bririlix.data.CardStatus
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.dialog.deals.ClosedDealsDialog
import com.quavenor.dto.ToastEntity
import com.quavenor.fragment.rightpanel.PriceAlertViewModel
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.managers.tab.TabHelper
import io.reactivex.Flowable

/**
 * Executes push-notification follow-up actions such as invitation, verification, conditional, or closed-deal handoff.
 */
class PushActionHandler(
    val handler: TradeNotifications,
    val tradeFragment: TradeFragment
) : (Any?) -> Unit {
    /**
     * The parameter is untyped, so a non-null value that is not a PushAction fails the cast with a
     * ClassCastException instead of being skipped.
     */
    override fun invoke(p1: Any?) {
        p1 ?: return
        p1 as PushAction
        when (p1) {
            is ClosedDealsPushAction -> {
                // Opens the closed-deals dialog through the fragment's manager, using the
                // instrument type and id of the position carried by the push.
                ClosedDealsDialog.show(
                    tradeFragment.fm(),
                    p1.position.instrumentType,
                    p1.position.id
                )
            }
            is OpenAssetPushAction -> {
                val asset = p1.asset
                val callback = OpenAssetCallback(tradeFragment, asset.instrumentType, asset.assetId)
                // Marks the fragment as having an asset request pending, then gives the open
                // callback to its readyCallbacks instead of opening the asset here.
                tradeFragment.openAssetRequested = true
                CallbackRegistry.register(tradeFragment.readyCallbacks, callback)
            }
            is CardVerificationPushAction -> {
                // Each missing card id or limit returns from invoke, so nothing is subscribed and
                // no toast is shown. For example, a push with a null dailyLimit does nothing at
                // all.
                val status = CardStatus.fromServerValue(p1.status)
                val longValue = p1.cardId ?: return
                val dailyLimit = p1.dailyLimit ?: return
                val monthlyLimit = p1.monthlyLimit ?: return

                val card = VerifyCard(longValue, dailyLimit, monthlyLimit, status, null)
                val isInApp = p1.isInApp()
                // The single card is wrapped in a one-item Flowable because
                // observeCardVerification takes a stream of card lists.
                val cards = Flowable.just(listOf(card))
                val disposable = tradeFragment.cardVerificationViewModel().observeCardVerification(cards)
                    .subscribe(
                        CallbackConsumer(TradeBririLixCallback(isInApp, tradeFragment), 0),
                        ErrorCallbackConsumer(FailureLogger(2), 0)
                    )
                // The subscription lives until the fragment is destroyed, not until the action
                // finishes.
                tradeFragment.disposeOnDestroy(disposable)
                // In the app, the push's toast offers the card's verification (first-commit CardVerificationListener).
                if (isInApp) tradeFragment.toast?.let {
                    it.setup(ToastEntity.GREEN_TYPE, -1L, p1.text, 30000L, CardVerificationListener(tradeFragment, card))
                    it.show()
                }
            }
            is IxveLinInvitationPushAction -> {
                val isInApp = p1.isInApp()
                val invitationType = p1.invitationType
                // When the push arrives in the app, the invitation is only offered through the
                // toast. When it does not, the invitation is handled at once.
                if (isInApp) {
                    val toast = tradeFragment.toast
                    // With no toast available, an in-app invitation is dropped and
                    // handleInvitation is never called.
                    if (toast != null) {
                        toast.setup(
                            ToastEntity.GREEN_TYPE,
                            -1L,
                            p1.text,
                            30000L,
                            IxveLinInviteListener(handler, tradeFragment, invitationType)
                        )
                        toast.show()
                    }
                } else {
                    TradeNotifications.handleInvitation(tradeFragment, invitationType)
                }
            }
            is DeferredPushAction -> {
                // The runnable receives the whole action, so showToastOrRun can run the deferred
                // work either straight away or from the toast.
                TradeNotifications.showToastOrRun(
                    tradeFragment,
                    p1.text,
                    p1.isInApp(),
                    DeferredRunnable(0, tradeFragment, p1)
                )
            }
            is DeepLinkPushAction -> NavigationRouter.open(tradeFragment.hostContext(), p1.link, null, null)
            is PriceAlertPushAction -> {
                // The alert model is scoped to the host activity, not to the fragment.
                val model = PriceAlertViewModel[tradeFragment.hostActivity()]
                val asset = p1.asset
                val instrumentType = asset.instrumentType
                val helper = TabHelper.getInstance()
                val scheduler = RxSchedulers.background
                // firstOrError turns the filtered tab changes into a Single that succeeds on the
                // first matching change. It fails if the stream completes without one.
                val single = helper.tabChanges.observeOn(scheduler).observeOn(scheduler)
                    .filter(IndexedPredicate(IndexedMapper(7), 12))
                    .firstOrError()
                val price = p1.price
                val time = p1.time
                val assetId = asset.assetId
                // Asset id, instrument type, price and time are read before subscribing, so the
                // alert is created from the values the push carried.
                val disposable = single.subscribe(
                    SuccessConsumer(CreateAlertCallback(model, assetId, instrumentType, price, time), 3),
                    ErrorConsumer(ErrorLogCallback(5), 6)
                )
                // Disposal follows the activity-scoped model, so the wait for a tab change is
                // bound to the model's lifetime rather than the fragment's.
                model.disposeOnCleared(disposable)
            }
            is DispatchPushAction -> TradeNotifications.showToastOrRun(
                tradeFragment,
                p1.text,
                p1.isInApp(),
                DispatchRunnable(0, tradeFragment, p1)
            )
            is WithdrawalVerificationPushAction -> TradeNotifications.showToastOrRun(
                tradeFragment,
                p1.text,
                p1.isInApp(),
                WithdrawalVerificationRunnable(handler, tradeFragment, p1)
            )
            else -> {
                // For any other action, only an in-app push shows a toast, and it uses message()
                // rather than text. A push received outside the app, or one arriving with no
                // toast, has no effect.
                if (p1.isInApp()) {
                    val toast = tradeFragment.toast
                    if (toast != null) {
                        toast.setup(ToastEntity.GREEN_TYPE, -1L, p1.message(), 30000L, LocaleCaseConverter())
                        toast.show()
                    }
                }
            }
        }
    }
}
