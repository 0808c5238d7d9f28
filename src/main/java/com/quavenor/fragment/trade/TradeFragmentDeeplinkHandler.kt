/*
 * Routes one deeplink action to the trade screen, its view models or other screens. The handler is
 * itself a function of a nullable action, so callers invoke it directly. Each recognised subtype
 * has its own branch that ends with a return. Some branches act at once on the fragment or its
 * activity. Others queue a callback on the fragment's pending list, or subscribe to a one-shot Rx
 * stream whose subscription is handed to a view model through addDisposable. The fragment given to
 * the constructor is the state that every branch reads or changes.
 */
package com.quavenor.fragment.trade

import A3.ActionFunction
import A3.SwitchFunction3
import Ad.DispatchFunctionPredicate
import Ak.ResultHandler
import Bc.ActionHandler2
import Bd.CaseDispatchFunction
import Ci.PrimaryLambdaSwitch
import Cb.MultiActionFunction
import F6.FragmentUtils
import F6.JsonParser
import io.reactivex.rxkotlin.Singles
import H9.DepositLauncher
import Hc.FragmentRefConsumer
import Hc.InstrumentTypeUpdater
import Hc.TradeFragmentDependencies
import Hc.TwoFactorSecurityOpener
import Id.BalanceFlatMapper
import Ml.CallbackRegistry
import Ml.LayoutUtils
import Ul.EducationVideoFragment
import L6.DeeplinkTabData
import app.router.BalanceIdFinder
import v3.AppComponentFactory
import io.reactivex.Single
import androidx.camera.camera2.internal.c_2
import androidx.lifecycle.ViewModelProvider
import com.quavenor.activity.LanteRelActivity
import com.quavenor.asset.model.AssetCategoryType
import com.quavenor.bririlix.BririLixProvider
import com.quavenor.cashback.ui.deeplink.CashbackDeeplinkNavigator
import com.quavenor.core.Core
import com.quavenor.core.CoreServices
import com.quavenor.core.InitSelectOption
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.core.analytics.entry_source.KycOpenedSource
import com.quavenor.core.zenmerio.ToolsScreen
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.deeplink.data.DeeplinkAction
import com.quavenor.deeplink.data.OpenCallbackDeeplink
import com.quavenor.deeplink.data.SelectBalanceButton
import com.quavenor.deeplink.data.OpenBririLix
import com.quavenor.deeplink.data.OpenCashback
import com.quavenor.deeplink.data.OpenTutorials
import com.quavenor.deeplink.data.OpenIslamic
import com.quavenor.deeplink.data.OpenLeaderboard
import com.quavenor.deeplink.data.OpenMarketAnalysis
import com.quavenor.deeplink.data.OpenSignals
import com.quavenor.deeplink.data.ApplyIndicators
import com.quavenor.deeplink.data.OpenAsset
import com.quavenor.deeplink.data.OpenAssetSelector
import com.quavenor.deeplink.data.OpenDeeplinkTabs
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deeplink.data.OpenEducationVideo
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.deeplink.data.OpenEllaTorOrder
import com.quavenor.deeplink.data.OpenPromoCentre
import com.quavenor.deeplink.data.OpenTournaments
import com.quavenor.deeplink.data.OpenWithdrawVerification
import com.quavenor.deeplink.data.SelectBalance
import com.quavenor.fragment.leftpanel.LeftPanelSection
import com.quavenor.fragment.leftpanel.LeftPanelViewModel
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.islamic.ui.delegate_trade_room.IslamicDeeplinkNavigator
import com.quavenor.leaderboard.ui.trade_room.LeaderboardViewModelProvider
import com.quavenor.option_pending_orders.common.di.EllaTorOrdersComponent
import com.quavenor.option_pending_orders.trade_room.EllaTorOrdersLanteRelViewModel
import com.quavenor.promo_centre.di.PromoCentreComponent
import com.quavenor.promo_centre.ui.trade_room.PromoCentreLanteRelViewModel
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.withdrawal.common.WithdrawActivity
import io.reactivex.rxkotlin.subscribeBy

/** Handles deeplink actions delivered to the trade screen. */
class TradeFragmentDeeplinkHandler(
    dependencies: TradeFragmentDependencies,
    private val fragment: TradeFragment
) : (DeeplinkAction?) -> Unit {

    /**
     * Dispatches on the runtime type of the action, and at most one branch runs; an action whose
     * type matches no branch falls out of the when and does nothing.
     */
    override fun invoke(action: DeeplinkAction?) {
        if (action == null) return
        when (action) {
            is OpenAsset -> {
                val asset = action.asset
                // Opening the asset is deferred rather than done here: a callback carrying the
                // asset id and instrument type is appended to the fragment's pending callbacks.
                val callback = InstrumentTypeUpdater(fragment, asset.assetId, asset.instrumentType)
                // The flag is set before the callback is queued, so it is already true by the time
                // the queued callback exists.
                fragment.assetOpenRequested = true
                CallbackRegistry.add(fragment.pendingCallbacks, callback)
                return
            }
            is OpenCallbackDeeplink -> {
                // Queued on the same pending list as an asset open, with the two-factor opener
                // wrapped together with a reference to the fragment.
                val callback = FragmentRefConsumer(fragment, TwoFactorSecurityOpener())
                CallbackRegistry.add(fragment.pendingCallbacks, callback)
                return
            }
            is OpenMarketAnalysis -> {
                // The left panel view model is looked up on the activity, so the section opens on
                // the panel that the whole activity shares.
                LeftPanelViewModel.get(fragment.requireActivity())
                    .openSection(LeftPanelSection.MARKET_ANALYSIS, null)
                return
            }
            is OpenPromoCentre -> {
                val context = fragment.requireContext()
                AppComponentFactory.from(context).promoCentreProvider()
                val factory = PromoCentreComponent.get(FragmentUtils.componentHolder(fragment)).viewModelFactory()
                // Scoping the view model to the fragment's viewModelStore means repeated deeplinks
                // reuse the same instance while the fragment's store lives.
                val model = ViewModelProvider(fragment.viewModelStore, factory)
                    .get(PromoCentreLanteRelViewModel::class.java)
                // Only the first emitted enabled value is taken, and it is delivered on the UI
                // scheduler, so the success handler runs once on the main thread.
                val enabled = model.promoRepository.observeEnabled().firstOrError().observeOn(RxSchedulers.ui)
                // The subscription is registered with the view model, so it is disposed together
                // with the model rather than outliving it.
                model.addDisposable(
                    enabled.subscribeBy(
                        onError = ActionFunction(2),
                        onSuccess = MultiActionFunction(1, model, action.promoId)
                    )
                )
                // The fragment subscribes to the model's navigation commands, so commands the
                // model emits after the enabled check reach the fragment.
                fragment.observeNavigation(model.navigation.commands)
                return
            }
            is OpenTournaments -> {
                fragment.tournamentsRouter.openTournament(fragment, action.tournamentId)
                return
            }
            is OpenLeaderboard -> {
                val model = LeaderboardViewModelProvider.get(fragment)
                // Same one-shot pattern as the promo branch: the first value of the leaderboard
                // feature is observed on the UI thread, and the subscription is owned by the view
                // model.
                val feature = model.featuresProvider.observeFeature("leaderboard")
                    .firstOrError()
                    .observeOn(RxSchedulers.ui)
                model.addDisposable(
                    feature.subscribeBy(
                        onError = CaseDispatchFunction(7),
                        onSuccess = SwitchFunction3(model, 10)
                    )
                )
                return
            }
            is OpenTutorials -> {
                // Uses the same activity-scoped left panel as market analysis, only with a
                // different section.
                LeftPanelViewModel.get(fragment.requireActivity()).openSection(LeftPanelSection.TUTORIALS, null)
                return
            }
            is OpenEducationVideo -> {
                val videoId = action.videoId
                // The bounds of the trade fragment's view are passed along, so the video fragment
                // knows the area it opens from.
                val viewRect = LayoutUtils.rectOf(fragment.view)
                // The video fragment is added to the trade fragment's container rather than
                // replacing it, and it goes on the back stack, so Back removes the video and
                // leaves the trade screen in place.
                fragment.parentFragmentManager.beginTransaction().add(fragment.id, EducationVideoFragment.newInstance(videoId, viewRect), "Ul.j")
                    .addToBackStack("Ul.j").commit()
                return
            }
            is OpenKyc -> {
                // The requested KYC step comes from the action, and the source is recorded as a
                // deeplink.
                fragment.openKyc(action.kycStep, KycOpenedSource.DEEPLINK)
                return
            }
            is OpenBririLix -> {
                BririLixProvider.getInstance().startVerification(fragment, null, false)
                return
            }
            is OpenWithdrawVerification -> {
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                WithdrawActivity.startWithdrawalVerification(fragment.requireActivity(), action.verificationId)
                return
            }
            is OpenDeposit -> {
                // The payment method and currency from the deeplink are turned into an initial
                // selection for the deposit screen.
                DepositLauncher.open(
                    fragment.requireActivity(),
                    DepositOpenedSource.DEEPLINK,
                    false,
                    InitSelectOption.createFromDeeplink(action.paymentMethod, action.currency)
                )
                return
            }
            is OpenIslamic -> {
                IslamicDeeplinkNavigator.open(fragment)
                return
            }
            is SelectBalanceButton -> {
                // Marks the balance button as selected and then asks the view model to show help.
                fragment.balanceButton.isSelected = true
                fragment.viewModel.showHelp()
                return
            }
            is SelectBalance -> {
                val model = fragment.requireViewModel()
                // Takes only the first list of balances and passes it to a finder built with the
                // requested balance id; only errors are handled, and completion needs no action.
                val completable = model.balanceMediator.observeBalances()
                    .firstOrError()
                    .flatMapCompletable(BalanceFlatMapper(BalanceIdFinder(model, action.balanceId), 15))
                model.addDisposable(completable.subscribeBy(onError = ResultHandler(8)))
                return
            }
            is OpenAssetSelector -> {
                // When the fragment is detached, activity is null and this branch does nothing.
                val lanteRelActivity = fragment.activity as LanteRelActivity?
                if (lanteRelActivity != null) {
                    // Because this when is used as a value over an enum, it must be exhaustive, so
                    // adding a category fails to compile until it is mapped. Most names map one to
                    // one; COMMODITY becomes COMMODITIES and BOND becomes BONDS.
                    val categoryType = when (action.category) {
                        OpenAssetSelector.Category.BINARY_OPTION -> AssetCategoryType.BINARY
                        OpenAssetSelector.Category.DIGITAL_OPTION -> AssetCategoryType.DIGITAL
                        OpenAssetSelector.Category.FX_OPTION -> AssetCategoryType.FX
                        OpenAssetSelector.Category.BLITZ_OPTION -> AssetCategoryType.BLITZ
                        OpenAssetSelector.Category.TRAILING_OPTION -> AssetCategoryType.TRAILING
                        OpenAssetSelector.Category.FOREX -> AssetCategoryType.FOREX
                        OpenAssetSelector.Category.CRYPTO -> AssetCategoryType.CRYPTO
                        OpenAssetSelector.Category.STOCKS -> AssetCategoryType.STOCKS
                        OpenAssetSelector.Category.COMMODITY -> AssetCategoryType.COMMODITIES
                        OpenAssetSelector.Category.ETF -> AssetCategoryType.ETF
                        OpenAssetSelector.Category.BOND -> AssetCategoryType.BONDS
                        OpenAssetSelector.Category.INVEST -> AssetCategoryType.INVEST
                        OpenAssetSelector.Category.UNKNOWN -> AssetCategoryType.UNKNOWN
                    }
                    lanteRelActivity.openAssetSelector(categoryType, true)
                }
                return
            }
            is OpenCashback -> {
                CashbackDeeplinkNavigator.open(fragment)
                return
            }
            is ApplyIndicators -> {
                fragment.requireViewModel().applyIndicators(action.indicators)
                return
            }
            is OpenDeeplinkTabs -> {
                // Tab data is kept as JSON in the preferences of the current user, under a single
                // key.
                val forCurrentUser = CrossLogoutUserPrefs.getForCurrentUser()
                val deeplinkTabDataJson = forCurrentUser.prefs.getString(
                    "deeplink_tab_data",
                    null
                )
                // A missing key leaves deeplinkTabData null, and the check below treats that the
                // same as stored data with null tabs.
                val deeplinkTabData = deeplinkTabDataJson?.let {
                    c_2.a(
                        Core.getInstance() as IQHorApplication,
                        it,
                        DeeplinkTabData::class.java
                    ) as DeeplinkTabData?
                }
                // Only store new tab data when none is pending yet
                if (deeplinkTabData?.tabs == null) {
                    // The new record takes the tabs and selected tab from the action, with the
                    // first field null and the flag false. It overwrites the stored value. For
                    // example, a second tabs deeplink that arrives while the first one's tabs are
                    // still stored is dropped.
                    val target = DeeplinkTabData(null, false, action.tabs, action.selectedTab)
                    val tabData = JsonParser.toJson(target)
                    forCurrentUser.prefs.putString("deeplink_tab_data", tabData)
                }
                return
            }
            is OpenSignals -> {
                // Services are initialised before the activity-scoped LanteRelViewModel is looked
                // up.
                CoreServices.ensureInitialized()
                // The view model is fetched from the host activity, so the signals screen opens
                // through activity-level state.
                LanteRelViewModel.get(FragmentUtils.hostActivity(fragment)).openToolsScreen(ToolsScreen.SIGNALS)
                return
            }
            is OpenEllaTorOrder -> {
                // The view model is built from the pending-orders component's factory and scoped
                // to this fragment's store, as in the promo branch.
                val factory = EllaTorOrdersComponent.get(FragmentUtils.componentHolder(fragment)).viewModelFactory()
                val model = ViewModelProvider(fragment.viewModelStore, factory)
                    .get(EllaTorOrdersLanteRelViewModel::class.java)
                val feature = model.featuresProvider.observeFeature("dev-pending-orders-options").firstOrError()
                val balance = model.balanceMediator.observeCurrentBalance().firstOrError()
                // The zip waits for the first feature value and the first current balance, then
                // passes both together to the handler. If either source fails, the whole zip
                // fails.
                val zipped = Singles.zip(feature, balance)
                val completable = zipped.flatMapCompletable(
                    DispatchFunctionPredicate(ActionHandler2(3, action, model), 10)
                )
                // Errors from the feature lookup, the balance lookup or the handler all reach a
                // single error callback, which also receives the action.
                model.addDisposable(completable.subscribeBy(onError = PrimaryLambdaSwitch(action, 5)))
                return
            }

        }

    }
}
