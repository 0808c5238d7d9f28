/*
 * A single Function1 runs one of twelve unrelated callbacks, chosen by the fixed `mode` given at
 * construction. Each branch casts `captured` and the argument to the types it expects, so a
 * mismatched pairing fails with ClassCastException. Branches 0–2, 4, 7, 9 and 10 act through side
 * effects and return Unit. The other branches return a value: a Flowable, a Completable or update
 * result, an offset result, a Boolean, or a Single flat-mapped to a Publisher.
 */
package app.cards.verify

import app.auth.AuthService
import app.callbacks4.ActionFunction2
import app.callbacks4.InstrumentChanged
import app.callbacks4.InstrumentEvent
import app.zenmerio.lambdas.ScriptImportHolder
import app.functions3.DelegatingFunction
import app.gdpr.GdprConsent
import app.logging.Logger2
import app.navigation.AppConfig
import com.quavenor.bririlix.CardsNavigatorFragment
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.zenmerio.scripts.add.ImportScriptFragment
import com.quavenor.core.IQAccount
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.dialogs.gdpr.ConnectionLostException
import com.quavenor.dialogs.gdpr.GdprViewModel
import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel
import com.quavenor.islamic.data.IslamicRepositoryImpl
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.splash.SplashAnimator
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.tpsl.TpslState
import com.quavenor.view.multiasset.MultiAssetViewModel
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import io.reactivex.internal.operators.single.SingleFlatMapPublisher
import kotlin.math.pow
import viewmodel.ViewModelCallbacks

@Suppress("UNCHECKED_CAST")
class ScreenActionFunction(val captured: Any?, val mode: Int) : Function1<Any, Any> {
    /**
     * Some branches cast `p1` only as a type check and never read it (2, 3, 4 and the final one),
     * so a wrong argument type still throws.
     */
    override fun invoke(p1: Any): Any {
        return when (mode) {
            0 -> {
                val fragment = p1 as IQFragment
                CardsNavigatorFragment.showDetails(fragment, this.captured as VerifyCard)
                Unit
            }
            1 -> {
                val fragment = p1 as IQFragment
                // The navigator comes from the captured ScriptImportHolder, and the fragment is
                // the one passed in.
                AppConfig.NavigationHelper.navigate(
                    (captured as ScriptImportHolder).navigator,
                    fragment,
                    ImportScriptFragment.navEntry(),
                    null,
                    12
                )

                Unit
            }
            2 -> {
                p1 as Unit
                val viewModel: EmailConfirmViewModel =
                    this.captured as EmailConfirmViewModel
                // The Unit argument carries no data; each call just marks the selection as
                // confirmed.
                viewModel.selectionViewModel.confirmed.postValue(true)
                Unit
            }
            3 -> {
                p1 as BalanceData
                val repository = captured as IslamicRepositoryImpl
                // concat subscribes to getAccountChanges only after the converted getBalances
                // stream completes, so the current balances come before any change.
                val combineFlow =
                    io.reactivex.Flowable.concat(repository.balanceMediator.getBalances().toFlowable(), repository.balanceMediator.getAccountChanges())
                // Nothing is subscribed here; consecutive equal items are dropped by equals, so A,
                // A, B reaches the subscriber as A, B.
                FlowableDistinctUntilChanged(combineFlow, Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate())
            }
            4 -> {
                val asset = p1 as Asset
                val it = (captured as MultiAssetViewModel).assetChanges
                // The asset itself is not forwarded; observers get only a Unit signal that
                // something changed.
                it.postValue(Unit)
                Unit
            }
            5 -> {
                val it = p1 as Boolean
                // If false, this returns a Completable that fails immediately with
                // ConnectionLostException. If true, it returns whatever update yields for the
                // consent.
                if (!it) {
                    io.reactivex.Completable.error(ConnectionLostException)
                } else (captured as GdprViewModel).gdprRepository.update(
                    GdprConsent(true, null, 30)
                )
            }
            6 -> {
                p1 as TpslState
                val asset = p1.asset
                val fxPair =
                    MarginCalculations.get(asset.instrumentType).spotPrice(asset)
                // One price step from minorUnits: with 5 it is 1 / 10^5 = 0.00001.
                val marketOrderDiff = 1.0 / 10.0.pow(p1.asset.minorUnits.toDouble())
                val newDiff = p1.targetPrice() - fxPair
                // The offset is never below one step. With spot 1.10000, target 1.10003 gives
                // 0.00003, which is kept, while target 1.10000 or lower gives 0.00001.
                val priceOffset = if (newDiff <= marketOrderDiff) marketOrderDiff else newDiff
                MarginTpslViewModel.applyOffset(
                    p1,
                    priceOffset
                )
            }
            7 -> {
                val state = p1 as Optional<*>
                val splashAnimator = captured as SplashAnimator
                // Progress is shown only when the setting allows it and the Optional holds a
                // value; otherwise the flag is cleared and progress is hidden.
                if (splashAnimator.settings.isProgressEnabled() && state.isPresent()) {
                    splashAnimator.showsProgress = true
                    // animationView() is re-read and null-checked before each use, so
                    // progressShown is set only when a view exists.
                    val gradientProgressBar = splashAnimator.animationView()
                    if (gradientProgressBar != null) {
                        gradientProgressBar.c()
                    }
                    if (splashAnimator.animationView() != null) {
                        splashAnimator.progressShown = true
                    }
                    val animationView = splashAnimator.animationView()
                    if (animationView != null) {
                        // The Optional must hold a Number; for example, Int 50 becomes 50f.
                        animationView.setProgress((state.get() as Number).toFloat())
                    }
                } else {
                    splashAnimator.showsProgress = false
                    splashAnimator.hideProgress()
                }
                Unit
            }
            8 -> {
                val event = p1 as InstrumentEvent
                // `as?` binds tighter than `!=`, so this is a type test: only InstrumentChanged
                // events reach the captured predicate, and all others yield false.
                when (event as? InstrumentChanged != null) {
                    true -> {
                        (captured as Function1<InstrumentEvent, Boolean>).invoke(event)
                    }
                    else -> {
                        false
                    }
                }
            }
            9 -> {
                val e = p1 as Throwable
                // `captured` prefixes the message; a null prefix prints as "null: Failed".
                Logger2.d(
                    RxLiveStreamSupplier.TAG,
                    "${captured as String?}: Failed", e
                )

                Unit
            }
            10 -> {
                val error = p1 as Throwable
                (captured as ViewModelCallbacks).invoke(error)
                Unit
            }
            else -> {
                // Reached by every mode outside 0–10. The account is only type-checked.
                p1 as IQAccount
                val authService =
                    captured as AuthService
                val retrieveAuthTokens = authService.tokenSource.fetchTokens()
                val tokenFlowableFunction = ActionFunction2(authService, 7)
                val delegate = DelegatingFunction(tokenFlowableFunction, 13)
                // Built without subscribing. When the token Single succeeds, its value is mapped
                // through the delegate to a Publisher, whose items are then emitted.
                SingleFlatMapPublisher(retrieveAuthTokens, delegate as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
            }
        }
    }
}
