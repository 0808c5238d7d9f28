/*
 * Serves as a zero-argument function object that runs one of five tasks on `target`, chosen by the
 * integer `type`, and returns that task's result. Each branch casts `target` to the class it
 * expects, so a target that does not match its type fails with a ClassCastException. Type 2 does
 * the most work: it resets a TpslViewModel's subscriptions, then wires asset, quote, amount,
 * position, PnL and position-update streams into it and returns the view model. The other branches
 * build an adapter, check fragment removal, post an event or build a promo-code request.
 */
package app.security.sessions

import androidx.fragment.app.Fragment
import app.adapters.MapperAdapter
import app.binding.ConsumerAdapter
import app.binding.ViewModelLambdas
import app.callbacks.LogLambdas
import app.consumers.ConsumerWrapper
import app.consumers.RepositoryLambdas
import app.dispatch.AssetRepository
import app.dispatch.FailureCallbacks
import app.dispatch.LoggingCallbacks
import app.dispatch.MapFunction
import app.dispatch.QuotesSource
import app.dispatch.StateCallbacks
import app.errors.ErrorConsumer
import app.functions.AssetLambdas
import app.functions.ReducerLambdas
import app.lambda.FragmentUtils
import app.lambdas.AssetsLambda
import app.lambdas.AssetsSelector
import app.lambdas.SelectorFunction
import app.mappers.ThrowableConsumer
import app.markets.CombineLambdas
import app.observers.ValueConsumer
import app.promo.PromoLambdas
import app.promo.PromoMapper
import app.requests.CachedRequest
import app.tpsl.ScanFunction
import app.tpsl.TpslCombiner
import app.tpsl.TpslPnlCombiner
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.model.Sign
import com.quavenor.core.ext.RxExt
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.AmountFormatter
import app.aldafen.DelegatingCallback
import com.quavenor.fragment.rightpanel.balance_deal_amount.BalanceDealFirstDepositUseCaseImpl
import com.quavenor.options_onboarding.ui.trade.EvleLioTradeDialog
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.promo_centre.data.PromoCentreRepositoryImpl
import com.quavenor.security.activesessions.ActiveSessionsAdapter
import com.quavenor.security.activesessions.ActiveSessionsFragment
import com.quavenor.tpsl.SetTpslFragment
import com.quavenor.tpsl.TpslViewModel
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableSkip
import java.util.concurrent.TimeUnit

/**
 * `type` picks the branch: 0 through 3 each have their own task, and every other value falls
 * through to the promo-code request.
 */
class FragmentTaskSupplier(
    val target: Any,
    val type: Int
): () -> Any? {

    /**
     * The return value depends on the branch: an adapter, a Boolean, a TpslViewModel, Unit, or the
     * result of CachedRequest.Defaults.request.
     */
    override operator fun invoke(): Any? {
        return if (type == 0) {
            val _fragment = target as ActiveSessionsFragment

            ActiveSessionsAdapter(ActiveSessionsFragment.Callback(_fragment))

        } else if (type == 1) {
            val this_type: Fragment = target as EvleLioTradeDialog
            var isRemoving: Boolean = this_type.isRemoving
            var f: Fragment? = this_type.parentFragment

            // true when the dialog or any of its parent fragments is being removed
            while (!isRemoving && f != null) {
                isRemoving = f.isRemoving
                f = f.parentFragment
            }

            // The walk stops at the first fragment that is removing, or at the root where
            // parentFragment is null; a dialog that is not removing but has a removing parent
            // gives true.
            isRemoving
        } else if (type == 2) {
            val this_type = target as SetTpslFragment
            val tpslViewModel = TpslViewModel.create(FragmentUtils.host(this_type))
            // Without args the streams are not built; the fragment is closed instead, and the view
            // model is still returned.
            if (tpslViewModel.args != null) {
                // Disposing and replacing the composite ends any subscriptions from an earlier
                // call, so repeated calls do not leave old pipelines running next to the new ones.
                tpslViewModel.disposables.dispose()
                tpslViewModel.disposables = io.reactivex.disposables.CompositeDisposable()
                tpslViewModel.stateData.setValue(tpslViewModel.requireArgs().initialData)
                val args = tpslViewModel.requireArgs()
                val inputs = TpslViewModel.Inputs(Sign.PLUS, 0.0, "", "", 0.0, "", "", 0.0, "", "")
                val amount = args.amount
                // A null amount falls back to the view model's default amount before formatting.
                val amountText = AmountFormatter.format(amount ?: tpslViewModel.defaultAmount(), 0, 3)
                val startState = TpslViewModel.State(
                    args.editable, Asset.EMPTY, Currency.EMPTY, 0.0, MarkupQuote.EMPTY, args.level, args.kind,
                    args.enabled, inputs, amountText, args.marginal, args.sign, null
                )
                // The quote stream emits at most one value per second, keeping the latest, and is
                // shared so the state and PnL pipelines use one upstream subscription.
                val quotes = QuotesSource.Defaults.quotes(
                    QuotesSource.instance, args.assetId, args.instrumentType, args.quoteMode, null, 18
                ).throttleLatest(1L, TimeUnit.SECONDS).share()
                val identity = Functions.identity<Any>()
                val equality = io.reactivex.internal.functions.ObjectHelper.equalsPredicate<Any>()
                val source: io.reactivex.Flowable<*>
                // Quotes are combined into the state only when no fixed price is set; with a fixed
                // price the state is built from amount, position and asset alone.
                if (args.fixedPrice == null) {
                    val assets = AssetRepository.instance.assets(args.instrumentType)
                    val mapped = assets.map(MapFunction(AssetsLambda(tpslViewModel, 13), 17))
                    // Identity key plus equals drops consecutive equal mapped asset values, so an
                    // unchanged asset does not re-trigger combineLatest.
                    val distinct = io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(mapped, identity, equality)
                    source = io.reactivex.Flowable.combineLatest(args.amountStream, args.positionStream, distinct, quotes, CombineLambdas(tpslViewModel, 20))
                } else {
                    val assets = AssetRepository.instance.assets(args.instrumentType)
                    val mapped = assets.map(MapperAdapter(AssetLambdas(tpslViewModel, 12), 14))
                    val distinct = io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(mapped, identity, equality)
                    source = io.reactivex.Flowable.combineLatest(args.amountStream, args.positionStream, distinct, TpslCombiner(tpslViewModel, 0))
                }
                val subscribed = RxExt.subscribeOnBackground(source)
                val disposables = tpslViewModel.disposables
                // The first combined value is taken on its own, and only after it does the rest of
                // the source merge with refreshes, so a refresh cannot reach the reducer before
                // initial data exists.
                val merged = io.reactivex.Flowable.concat(
                    io.reactivex.internal.operators.flowable.FlowableElementAtSingle(subscribed, 0, null).toFlowable(),
                    io.reactivex.Flowable.merge(FlowableSkip(subscribed, 1), tpslViewModel.refreshes)
                )
                // scan folds each event into the state, starting from startState, and emits the
                // seed first.
                val scanned = merged.scan(startState, ScanFunction(ReducerLambdas(1)))
                val scheduler = RxSchedulers.backgroundScheduler
                // Skipping one drops the emitted seed, so subscribers receive only states produced
                // by real events.
                val states = FlowableSkip(scanned, 1).subscribeOn(scheduler)
                // States go to the view model's consumer and errors go to a logging consumer; the
                // subscription is held in the fresh composite.
                disposables.add(states.subscribe(ConsumerWrapper(ViewModelLambdas(tpslViewModel, 15), 9), ErrorConsumer(LogLambdas(10), 6)))

                val pnlDisposables = tpslViewModel.disposables
                val pnlStream = args.pnlStream
                // Without a PnL stream a single 0.0 is used, so combineLatest still fires once
                // quotes and assets arrive.
                val pnl = pnlStream ?: io.reactivex.Flowable.just(0.0)
                val pnlAssets = AssetRepository.instance.assets(args.instrumentType)
                // combineLatest emits only after PnL, quotes and the selected asset have each
                // emitted once.
                val pnlStates = io.reactivex.Flowable.combineLatest(
                    pnl,
                    quotes,
                    pnlAssets.map(SelectorFunction(AssetsSelector(tpslViewModel, 14), 15)),
                    TpslPnlCombiner(tpslViewModel)
                ).subscribeOn(scheduler)
                pnlDisposables.add(pnlStates.subscribe(ValueConsumer(StateCallbacks(tpslViewModel, 15), 3), ThrowableConsumer(LoggingCallbacks(11), 5)))

                val positionUid = args.positionUid
                // Position updates are followed only for an existing position; element values are
                // ignored, so only completion or an error reaches the callbacks.
                if (positionUid != null) {
                    val positionDisposables = tpslViewModel.disposables
                    val publisher = PortfolioProvider.Default.positionUpdates(positionUid)
                    val completable = io.reactivex.internal.operators.flowable.FlowableIgnoreElementsCompletable(publisher).subscribeOn(scheduler)
                    positionDisposables.add(completable.subscribe(DelegatingCallback(tpslViewModel, 1), ConsumerAdapter(FailureCallbacks(13), 8)))
                }
            } else {
                this_type.close()
            }
            tpslViewModel
        } else if (type == 3) {
            val this_type = (target as BalanceDealFirstDepositUseCaseImpl)
            this_type.firstDepositEvent.postValue(Unit)
            Unit
        } else {
            // Any type other than 0 to 3 lands here.
            val repositoryImpl = target as PromoCentreRepositoryImpl
            val balance = repositoryImpl.distinctBalance()
            // switchMap drops the request for the previous balance as soon as a new distinct
            // balance arrives.
            val promoCodes = balance.switchMap(PromoMapper(PromoLambdas(repositoryImpl, 17), 9))
            val onRefresh = RepositoryLambdas(repositoryImpl, 11)
            CachedRequest.Defaults.request(
                repositoryImpl.socket,
                "${PromoCentreRepositoryImpl.TAG}: available PromoCodes",
                onRefresh,
                promoCodes,
                null,
                56
            )
        }
    }
}
