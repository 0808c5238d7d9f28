/*
 * Packs many unrelated one-argument callbacks into one class. The constructor's kind picks which
 * branch of invoke runs, and payload carries the captured object that branch casts and acts on.
 * Each branch casts value and payload to the types it expects, so pairing a kind with the wrong
 * payload or input fails with ClassCastException only when the callback runs. Most branches run
 * for their side effects and return Unit, while kinds 8 and 14 return a computed value.
 * InstrumentDataProvider uses kind 0 as its markup error logger.
 */
package app.asset.display

import app.callbacks2.DispatchFunction
import app.callbacks2.ForexConsumer
import app.chat.ChatApi
import app.consumers.ConsumerAdapter
import app.functions9.EventSelectorMapper
import app.lambda.DecimalConstants
import app.lambda.ViewHelper
import app.logging.Logger2
import app.shared.PortfolioOpener
import app.support.SupportNavigation
import app.updates.UpdateNotifier
import com.airbnb.lottie.LottieComposition
import com.quavenor.appsflyer.data.AppsFlyerLinkSender
import com.quavenor.bririlix.BririLixProvider
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.chat.fragment.RoomFragment
import com.quavenor.core.PortfolioTab
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.billing.response.crypto.CryptoDeposit
import com.quavenor.core.microservices.chat.response.ChatSuggestion
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit.card.NfcScanDarkFragment
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginAssetConfirmationViewModel
import com.quavenor.instrument.expirable.horizont.ExpirationPanel
import com.quavenor.invest.history.InvestHistoryNavigations
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.tpsl.TpslTip
import com.quavenor.tpsl.hor.TpslTipsBinder
import com.quavenor.welcome.register.trial.TrialRegistrationViewModel
import android.view.View
import kotlin.jvm.functions.Function1
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Shared callback whose behaviour is chosen by [kind]; [payload] is the object captured for it.
 */
public class ActionHandler(
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Dispatches on kind. Any kind outside 0 to 14, negative ones included, falls into the last
     * branch, which expects an AppsFlyerLinkSender payload.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Here value is the stream's error and payload is the list of instrument types.
                // The list goes into the message, so the log shows which types the failed markup
                // observation covered.
                val error = value as Throwable
                val names = payload as List<*>
                Logger2.errorWithTag(
                    InstrumentDataProvider.tag,
                    "Failed during observing markups: $names",
                    error
                )
            }

            1 -> {
                val kfrag = payload as KycDocumentFragment
                KycNavigatorFragment.openInfo(
                    kfrag.requireNavigatorViewModel().infoTarget(),
                    kfrag.openSource()
                )
            }

            2 -> {
                val isEnabled = value as Boolean
                val binding = payload as ExpirationPanel
                // The layout animation is requested before the visibility change so the change is
                // animated. true shows the plus/minus group, and false sets it to GONE, which also
                // drops it from layout.
                ViewHelper.animateLayoutChanges(binding.binding.root)
                binding.binding.plusMinusGroup.visibility = if (isEnabled) View.VISIBLE else View.GONE
            }

            3 -> {
                val composition = value as LottieComposition
                val nfcFrag = payload as NfcScanDarkFragment
                // The composition may arrive after the fragment has left its host, so the binding
                // is only touched while the fragment is still added; otherwise the result is
                // ignored.
                if (nfcFrag.isAdded) {
                    val b = nfcFrag.binding
                    b.scanAnimation.setComposition(composition)
                    // repeat forever
                    b.scanAnimation.setRepeatCount(-1)
                    b.scanAnimation.playAnimation()
                }
            }

            4 -> {
                (payload as TrialRegistrationViewModel).progress.setValue(false)
            }

            5 -> {
                // The router opens the OPEN portfolio tab from this fragment first, and only then
                // is the fragment closed, since the navigation call still uses it.
                val frag = value as IQFragment
                (payload as PortfolioOpener).router.openPortfolio(frag, PortfolioTab.OPEN)
                frag.close()
            }

            6 -> {
                val suggest = value as ChatSuggestion
                val f = payload as RoomFragment
                val vm = f.viewModel
                // Sends the tapped suggestion's text and id as a message to the view model's
                // current room.
                var reqChain = ChatApi.Defaults.sendMessage(
                    vm.roomId,
                    suggest.text,
                    null,
                    suggest.id,
                    10
                )
                // The request is subscribed on the background scheduler, so the network call stays
                // off the calling thread.
                reqChain = reqChain.subscribeOn(RxSchedulers.background)
                val mappedErr = ConsumerAdapter(EventSelectorMapper(3), 3)
                val handler =
                    DispatchFunction(8)
                val sub: Disposable = reqChain.subscribe(
                    mappedErr,
                    ForexConsumer(handler, 2)
                )
                // Registering the subscription with the view model ties the request's lifetime to
                // that view model's disposables.
                vm.addDisposable(sub)
            }

            7 -> {
                val fragCtx = value as IQFragment
                val nav = payload as InvestHistoryNavigations
                nav.navigator.navigate(
                    fragCtx,
                    nav.historyScreens.create(
                        InstrumentType.INVEST_INSTRUMENT,
                        null
                    ),
                    true,
                    null
                )
            }

            8 -> {
                val needSubscribe = value as Boolean
                // true hands back the view model's asset stream. false returns a one-item stream
                // holding an empty Optional, so a downstream consumer still receives a value
                // without subscribing to assets.
                return if (needSubscribe) {
                    (payload as MarginAssetConfirmationViewModel).assetStream
                } else {
                    Flowable.just(Optional.empty<Any>())
                }
            }

            9 -> {
                // postValue lets this run off the main thread; the set replaces the previous
                // selection as a whole.
                val instruments = value as Set<Pair<String, InstrumentType>>
                (payload as MicroPortfolioViewModel).selectedInstruments.postValue(instruments)
            }

            10 -> {
                val vm = payload as UpdateNotifier
                vm.updates.onNext(true)
            }

            11 -> {
                val component = value as IQFragment
                val model = payload as VerifyCard
                BririLixProvider.Defaults.startVerification(
                    BririLixProvider.getInstance(),
                    component,
                    model,
                    4
                )
            }

            12 -> {
                val value1 = value as String
                val updater = payload as TpslTipsBinder
                val tip = TpslTip.MONEY
                val mergedTip = updater.firstRow
                val v1 = mergedTip.tipIcon
                val v2 = updater.secondRow.tipIcon
                val targetArray = arrayOf(
                    v1,
                    v2
                )
                val invalidate = updater.tips
                // Updates the MONEY tip with false for both rows' icons, then shows the PIPS tip
                // with the incoming text, anchored on the first row and then the second row.
                invalidate.updateTip(tip, false, *targetArray)
                updater.tips.showTip(TpslTip.PIPS, value1, mergedTip.tipAnchor, updater.secondRow.tipAnchor)
            }

            13 -> {
                val arg = value as IQFragment
                val goback = payload as SupportNavigation
                val message = arg.getString(2132084733)
                // The message text is read from the fragment's resources at call time and handed
                // to the shower.
                goback.messageShower.show(message)
            }

            14 -> {
                val arg = value as List<CryptoDeposit>
                val cur = payload as CryptoDeposit
                // Finds where the captured deposit sits in the new list by id. For example, a list
                // [A, B, C] with cur matching B gives 1, which is passed on. If there is no match,
                // the default selection is built with index 0 instead.
                val wallet = arg.indexOfFirst {
                    it.id == cur.id
                }
                if (wallet != -1) {
                    return DecimalConstants.depositSelection(cur, wallet, arg)
                } else {
                    return DecimalConstants.defaultDepositSelection(cur, 0, arg)
                }
            }

            else -> {
                val lnk = payload as AppsFlyerLinkSender
                // Runs the link's send task on the background scheduler with zero delay, so this
                // callback returns without waiting for it.
                RxSchedulers.background.scheduleDirect(lnk.sendTask, 0L, TimeUnit.MILLISECONDS)
            }
        }
        return Unit
    }
}
