package app.dispatch4

import adapters.FunctionAdapter
import android.view.View
import assets.AssetLookup
import assets.PositionAssetProvider
import binding.OptionListBinding
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.FragmentMessages
import com.quavenor.core.LazyString
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.DepositPerformDarkViewModel
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instrument.expirations.forex.ForexExpirationChooserViewModel
import com.quavenor.instruments.InstrumentUpdate
import com.quavenor.kyc.document.upload.poa.KycPoaUploadDocsViewModel
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.portfolio.position.Position
import com.quavenor.promocode.data.repository.PromocodeRepositoryImpl
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.repository.TournamentRepositoryImpl
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import com.quavenor.tpsl.TpslViewModel
import common.Strings
import fx.FxCallbacks
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import io.reactivex.internal.operators.single.SingleFlatMapPublisher
import kycsteps.KycStepScreen
import livestream.LiveStreamCache
import logs.Logger
import tournamentformat.TournamentPrizeFormatter
import tournaments.TournamentInfoLoader
import updates.Refresher

/**
 * Single-argument mapping callback whose behaviour is chosen by [caseIndex]; [target] is the object it works on.
 */
class MappingFunction(
    @JvmField val target: Any,
    @JvmField val caseIndex: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Each case casts target and value to fixed types, so a mismatched caseIndex or argument
        // throws ClassCastException. Any index not listed runs the position-asset branch.
        return when (caseIndex) {
            0 -> {
                val currencyName = value as String
                (target as PromocodeRepositoryImpl).let { repository ->
                    repository.requests
                        .getPromocodes(
                            repository.account.userId(),
                            currencyName
                        )
                }
            }
            // Pairs the fixed instrument type with each incoming list.
            1 -> Pair(target as InstrumentType, value as List<*>)
            2 -> {
                val fragment = value as IQFragment
                val stepScreen = target as KycStepScreen
                KycNavigatorFragment.showStepFragment(
                    fragment,
                    stepScreen.screenFactory.create(stepScreen.step)
                )
                Unit
            }
            3 -> {
                (target as ForexExpirationChooserViewModel).expirations.postValue(value as List<Nothing>)
                Unit
            }
            4 -> Pair(target as Asset, value as MarkupQuote)
            5 -> {
                // The emitted Int is ignored; any emission triggers a refresh.
                value as Int
                (target as Refresher).refresh()
                Unit
            }
            6 -> {
                val list = value as List<*>
                (target as OptionListBinding).optionHeader.visibility =
                    if (list.isNotEmpty()) View.VISIBLE else View.GONE
                Unit
            }
            7 -> {
                val tab = value as TabInfo
                // Trailing instruments never subscribe to traders-mood streams.
                if (tab.asset.getInstrumentType().isTrailing()) {
                    io.reactivex.Flowable.just(false)
                } else {
                    val helper = target as ChartSubscriptionsHelper
                    val tradersMoodEnabledStream = helper.tradersMood.getTradersMoodEnabledStream()
                    val visibility = helper.chartSettings.tradersMoodVisibility()
                    io.reactivex.internal.functions.ObjectHelper.requireNonNull(visibility, "other is null")
                    io.reactivex.Flowable.merge(tradersMoodEnabledStream, visibility)
                }
            }
            8 -> {
                val tournamentId = value as Long
                val repository = target as TournamentRepositoryImpl
                val tournament = repository.api.getTournament(tournamentId)
                val publisher = SingleFlatMapPublisher(
                    tournament,
                    FunctionAdapter(TournamentInfoLoader(repository, tournamentId), 8) as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>
                )
                // Consecutive equal tournament infos are not re-emitted into the cache.
                val distinct = FlowableDistinctUntilChanged(publisher, Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate())
                // The key includes the id, so each tournament gets its own named stream.
                LiveStreamCache.Defaults.stream(repository.streams, "Tournament info: $tournamentId", distinct)
            }
            9 -> {
                FragmentMessages.show(value as IQFragment, target as LazyString)
                Unit
            }
            10 -> {
                val viewModel = target as KycPoaUploadDocsViewModel
                // Loading is cleared on every failure, before the message is posted.
                viewModel.isLoading.postValue(false)
                val message = viewModel.errorMessages.messageFor(value as Throwable)
                viewModel.errorMessage.postValue(message)
            }
            11 -> {
                val error = value as Throwable
                val message = Strings.join(
                    (target as TournamentDetailsRootViewModel).tournamentId,
                    "Error when observing time "
                )
                Logger.error(TournamentDetailsRootViewModel.TAG, message, error)
                Unit
            }
            12 -> {
                val item = value as CashboxItem
                // A non-PaymentMethod item or a blank icon name skips the resolver.
                val iconName = (item as? PaymentMethod)?.iconName()?.takeIf { it.isNotBlank() }
                Optional.of(
                    iconName?.let { name ->
                        (target as DepositPerformDarkViewModel).iconResolver.resolve(name)
                    }
                )
            }
            13 -> {
                val tournamentInfo = value as TournamentInfo
                val formatter = (target as TournamentPrizeFormatter).moneyFormatter
                val prizePool = tournamentInfo.prizePool()
                // The prize pool is formatted in the tournament's own currency.
                formatter.format(tournamentInfo.currency, prizePool)
            }
            14 -> {
                val assets = value as Map<*, *>
                val vm = target as TpslViewModel
                // Throws when the map has no asset for the id in tpslArgs().
                assets[vm.tpslArgs().assetId]!! as Asset
            }
            15 -> {
                val update = value as InstrumentUpdate
                val requestId = update.requestId
                val callbacks = FxCallbacks(9)
                (target as FxConfirmationViewModel).observeConfirmation(requestId, update.callback, callbacks).startWith(update)
            }
            else -> {
                val position = value as Position
                val assetId = position.getAssetId()
                val instrumentType = position.getInstrumentType()
                // Assets are fetched for the position's instrument type, then searched for its
                // asset id.
                val assets = (target as PositionAssetProvider).assetsRepository.getAssets(instrumentType)
                assets.map(
                    FunctionAdapter(AssetLookup(assetId),
                        18)
                )
            }
        }
    }
}
