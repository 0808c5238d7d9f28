package com.quavenor.fragment.trade

import app.callbacks8.TradeClockTicker
import app.chart.ChartTypeView
import timer.Ticker
import toast.ToastViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import app.popup.PopupNavigationAction
import app.popup.PopupRepositoryImpl
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.quavenor.core.analytics.entry_source.KycOpenedSource
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.CoreServices
import com.quavenor.core.rx.asLiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.view.LocalToast
import com.quavenor.core.util.AmountFormatter
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.fragment.rightpanel.PriceAlertViewModel
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.menu.IMenuRouter
import com.quavenor.popups_api.HorPopupViewModel
import com.quavenor.popups_api.IPopup
import com.quavenor.popups_api.PopupsComponentHolder
import com.quavenor.view.MultiAssetSpinner
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import tournamentsdi.tournaments

/**
 * The trade room's host fragment: the header with the balance and the clock, the connection
 * banner, and the place where the room's popups and toasts are shown. Work that needs the room to
 * be up waits in [pendingCallbacks] until [isUiLaunched] is set.
 */
open class TradeFragment : IQFragment() {

    /** The popup window open over the room, or null. */
    @JvmField
    var popupWindow: PopupWindow? = null

    /** Opens the screens that the links reaching the room point to. */
    val deepLinkManager = com.quavenor.deeplink.data.DeeplinkManagerImpl()

    /** Runs the actions that deep links bring to the room, one per call ([onDeepLink]). */
    val deeplinkHandler: TradeFragmentDeeplinkHandler by lazy {
        TradeFragmentDeeplinkHandler(object : Hc.TradeFragmentDependencies {}, this)
    }

    /**
     * Runs [action] of a deep link on the room: now when the room's UI is up, otherwise once it is
     * ([pendingCallbacks]), with the work its branch queues for the ready room.
     */
    fun onDeepLink(action: com.quavenor.deeplink.data.DeeplinkAction?) {
        if (action == null) return
        if (!isUiLaunched) {
            pendingCallbacks.add({ _: TradeFragment -> onDeepLink(action) })
            return
        }
        deeplinkHandler(action)
        // Some branches queue their work for a ready room (an asset to open); the room is up, so it runs now.
        if (pendingCallbacks.isNotEmpty()) runPendingCallbacks()
    }

    /** Opens the tournament screens that the links reaching the room point to. */
    val tournamentsRouter = TradeTournamentsRouter()

    /** The room's chart; null until the chart is created. */
    var chartController: com.quavenor.gl.ChartController? = null

    /** Completes with true once the room's UI is launched. */
    val readyFuture: SettableFuture<Boolean> = SettableFuture.create()

    /** Callbacks waiting for the room to be ready; run once, in order, when it is. */
    val pendingCallbacks: MutableList<Any> = ArrayList()

    /** The same list as [pendingCallbacks]. */
    val readyCallbacks: MutableList<Any> get() = pendingCallbacks

    /** True while an asset opening waits in [pendingCallbacks]. */
    var assetOpenRequested: Boolean = false

    /** The same flag as [assetOpenRequested]. */
    var openAssetRequested: Boolean
        get() = assetOpenRequested
        set(value) { assetOpenRequested = value }

    /** When the last "unable to scale" toast was shown, in ms. */
    var lastScaleToastTime: Long = 0L

    /** True until the first balance has been shown, which is drawn without animation. */
    val skipBalanceAnimation = AtomicBoolean(true)

    /** The Date the clock reuses on each tick, one per thread. */
    val dateCache = DateCache()

    /** The clock's format. */
    val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    /** Set once the room's UI is up: completes [readyFuture] and runs what waits for it. */
    var isUiLaunched: Boolean = false
        set(value) {
            field = value
            if (value) {
                readyFuture.set(true)
                runPendingCallbacks()
            }
        }

    private var tabsSubscription: Disposable? = null

    private var pushSubscription: Disposable? = null

    /** Runs the follow-up actions of the pushes that reach the room. */
    private val pushActionHandler = app.callbacks8.PushActionHandler(app.callbacks8.TradeNotifications, this)

    /** The room's toasts manager and the app's push manager ([ToastViewModel]), kept while the fragment lives. */
    val toastViewModel: ToastViewModel
        get() {
            val factory = object : androidx.lifecycle.ViewModelProvider.Factory {
                override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = modelClass.cast(
                    ToastViewModel(
                        com.quavenor.toasts.helper.ToastManager(),
                        (requireContext().applicationContext as push.PushManagerProvider).getPushManager(),
                    )
                )!!
            }
            return androidx.lifecycle.ViewModelProvider(this, factory).get(ToastViewModel::class.java)
        }

    /** The room's presenter while the view is up ([app.trade.TradePresenter]). */
    var presenter: app.trade.TradePresenter? = null
        private set

    /** The room's what's-new presenter while the view is up. */
    private var whatsNew: trading.ui.WhatsNewPresenter? = null

    /** Keeps the header's clock at the current time while the view is up. */
    private val clockTicker = TradeClockTicker(this)

    /** The room's own toasts, while the view is up. */
    var localToast: LocalToast? = null

    /** The same as [localToast]. */
    val toast: LocalToast? get() = localToast

    lateinit var badConnectionView: View
    lateinit var balanceType: TextView

    /** The icon beside the balance's type, which shows or hides with the balance's type ([app.callbacks8.BalanceViewUpdater]). */
    lateinit var balanceIcon: android.widget.ImageView

    /** The selected balance's amount in the header. */
    lateinit var balanceView: BalanceAmountView

    /**
     * The header's clock, which the room's ticker keeps at the current time, and its balance
     * block ([header]).
     */
    class HeaderViews(val currentTime: TextView, val header: BalanceHeader)

    /**
     * The header's balance block: [balanceContainer] holds the balance's type and amount;
     * [emptyBalance] shows in its place while the balance has no amount.
     */
    class BalanceHeader(val balanceContainer: View, val emptyBalance: EmptyBalance)

    /** The placeholder of the header's balance block; [root] is its view. */
    class EmptyBalance(val root: View)

    lateinit var binding: HeaderViews

    /** The header's menu (burger) button: a click opens the menu ([openMenu]). */
    lateinit var menuButton: View

    /** Opens the balances menu ([com.quavenor.balancemenu.ui.fragment.HorBalancesMenuFragment]) over the room. */
    fun openBalancesMenu() {
        if (!isAdded) return
        com.quavenor.core.ui.navigation.IDialogRouter.getInstance().show(
            this, com.quavenor.balancemenu.ui.fragment.HorBalancesMenuFragment.navEntry(),
            com.quavenor.activity.LanteRelActivity.CONTAINER_ID)
    }

    /** Opens the menu ([com.quavenor.menu.MenuFragment]) over the room. */
    fun openMenu() {
        if (!isAdded) return
        com.quavenor.core.ui.navigation.IDialogRouter.getInstance().show(
            this, com.quavenor.menu.MenuFragment.navEntry(), com.quavenor.activity.LanteRelActivity.CONTAINER_ID)
    }
    lateinit var balanceButton: View

    /** The open "internet-connection-lost" event while [badConnectionView] shows; logged when it hides. */
    var connectionEvent: com.quavenor.analytics.Event? = null

    /** The header's chart-type button, while the view is up. */
    var chartTypeView: ChartTypeView? = null

    /** The open asset tabs of [TabHelper], in the header; the selected one is marked. */
    lateinit var assetSpinner: MultiAssetSpinner

    /** Redraws the room's header on demand. */
    inner class UiHelper {
        /** Shows the open tabs again, once the view is up. */
        fun refresh() {
            if (::assetSpinner.isInitialized) showTabs()
        }
    }

    val uiHelper = UiHelper()

    /** The activity's price-alert model. */
    val priceAlertViewModel: PriceAlertViewModel get() = PriceAlertViewModel[requireActivity()]

    /** The room's activity-wide view model. */
    fun lanteRelViewModel(): LanteRelViewModel = LanteRelViewModel.get(requireActivity())

    /** The activity's professional-trader dialogs ([com.quavenor.ixvelin.IxveLinViewModel]). */
    fun ixveLinViewModel(): com.quavenor.ixvelin.IxveLinViewModel =
        com.quavenor.ixvelin.IxveLinViewModel.get(requireActivity())

    fun getLanteRelViewModel(): LanteRelViewModel = lanteRelViewModel()

    fun requireViewModel(): LanteRelViewModel = lanteRelViewModel()

    /** The same as [lanteRelViewModel]. */
    val viewModel: LanteRelViewModel get() = lanteRelViewModel()

    /** Runs the navigation commands a trade-room view model posts, while this view is up. */
    fun observeNavigation(commands: LiveData<(IQFragment) -> Unit>) = handleNavigation(commands)

    /**
     * Opens the identity check at [stepType] (its first open step when null) over the room. The
     * [source] says where the request came from (a push, a deeplink).
     */
    fun openKycStep(stepType: KycStepType?, source: KycOpenedSource) {
        if (!isAdded) return
        IMenuRouter.router.openKycStep(this, stepType)
    }

    fun openKyc(stepType: KycStepType?, source: KycOpenedSource) = openKycStep(stepType, source)

    /** The manager the room's dialogs are shown in. */
    fun fm(): FragmentManager = childFragmentManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context)
        val header = LinearLayout(context)
        // The menu (burger) button opens the menu over the room.
        menuButton = View(context).apply { setOnClickListener { openMenu() } }
        header.addView(menuButton)
        balanceType = TextView(context)
        balanceButton = View(context)
        balanceButton.setOnClickListener(app.callbacks8.TradeBalanceClickListener(this, 0))
        balanceView = BalanceAmountView(context)
        val balanceContainer = LinearLayout(context)
        balanceIcon = android.widget.ImageView(context)
        balanceContainer.addView(balanceIcon)
        balanceContainer.addView(balanceType)
        balanceContainer.addView(balanceView)
        header.addView(balanceContainer)
        // The placeholder stays gone until a balance without an amount is shown.
        val emptyBalance = EmptyBalance(View(context).apply { visibility = View.GONE })
        header.addView(emptyBalance.root)
        binding = HeaderViews(
            TextView(context).also { header.addView(it) },
            BalanceHeader(balanceContainer, emptyBalance),
        )
        header.addView(balanceButton)
        assetSpinner = MultiAssetSpinner(context)
        header.addView(assetSpinner)
        // The header's asset-info, price-alerts, chart-tools and chart-type buttons ([app.callbacks8.TradeClickHandler]
        // tells them apart by id); the chart type opens in the room's root container.
        root.id = com.quavenor.R.id.rootContainer
        val headerClicks = app.callbacks8.TradeClickHandler(this)
        for (buttonId in intArrayOf(com.quavenor.R.id.assetInformation, com.quavenor.R.id.notificationsButton,
                com.quavenor.R.id.btnChartInstruments, com.quavenor.R.id.btnChangeChartType)) {
            val button = if (buttonId == com.quavenor.R.id.btnChangeChartType) ChartTypeView(context).also { chartTypeView = it } else View(context)
            header.addView(button.apply { id = buttonId; setOnClickListener(headerClicks) })
        }
        root.addView(header)
        // The banner stays gone until the connection is lost.
        badConnectionView = TextView(context).apply { visibility = View.GONE }
        root.addView(badConnectionView)
        localToast = LocalToast(context).also { root.addView(it) }
        // The instrument panel with the right panel of the selected asset.
        root.addView(FrameLayout(context).apply { id = INSTRUMENT_CONTAINER_ID })
        // The panel above the chart ([com.quavenor.view.toppanel.TopPanelFragment]) over the open positions of the asset.
        root.addView(FrameLayout(context).apply { id = TOP_PANEL_CONTAINER_ID })
        // The left panel ([com.quavenor.fragment.leftpanel.LeftPanelFragment]): the screen of the section picked in it.
        root.addView(FrameLayout(context).apply { id = LEFT_PANEL_CONTAINER_ID })
        // The small portfolio panel ([com.quavenor.portfolio.fragment.MicroPortfolioFragment]): a tap opens the portfolio.
        root.addView(FrameLayout(context).apply { id = MICRO_PORTFOLIO_CONTAINER_ID })
        // The deposit bonus's badge (lante_rel_bonus), inflated the first time it shows.
        root.addView(android.view.ViewStub(context, com.quavenor.R.layout.lante_rel_bonus).apply { id = com.quavenor.R.id.bonus_stub })
        // The room's toasts ([com.quavenor.toasts.container.ToastContainerFragment]), over the rest.
        root.addView(FrameLayout(context).apply { id = TOASTS_CONTAINER_ID })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        current = WeakReference(this)
        startController()
        // The room's popups come from the shared popup repository through HorPopupViewModel; each
        // one is opened over the room (its fragment runs and completes it), while the view is up.
        val popupNavigation = PopupNavigationAction(PopupsComponentHolder, this, PopupRepositoryImpl.instance)
        HorPopupViewModel.get(this).popups.observe(viewLifecycleOwner) { popup: IPopup? -> popupNavigation(popup) }
        // General onboarding (first-commit ViewModelActionHandler kind 5): while its feature is on, the user's first
        // visit to the room shows its welcome (GeneralOnboardingWelcomeV2Popup) through the popup queue, once per user.
        val onboardingPrefs = com.quavenor.core.data.prefs.GeneralOnboardingUserPrefs(CoreServices.account().userId())
        if (CoreServices.features().isEnabled("general-onboarding") && !onboardingPrefs.getBoolean("welcome_shown", false)) {
            onboardingPrefs.putBoolean("welcome_shown", true)
            app.quavenor.functions.ViewModelActionHandler(onboarding.OnboardingPopupLauncher(PopupRepositoryImpl.instance), 5).invoke(this)
        }
        // The options onboarding (its feature's status read by first-commit NotificationsMapper kind 4): while it is on, the
        // user's first visit to the room opens its practice trade (EvleLioTradePopup, EvleLioTradeDialog) by the popup queue.
        if (app.listeners.NotificationsMapper(4).invoke(com.quavenor.core.util.Optional(CoreServices.features().getFeature("options-onboarding"))) ==
            com.quavenor.general_onboarding.data.feature_status.EvleLioFeatureStatus.ENABLED && !onboardingPrefs.getBoolean("options_onboarding_shown", false)) {
            onboardingPrefs.putBoolean("options_onboarding_shown", true)
            PopupRepositoryImpl.instance.showPopup(com.quavenor.popups_api.EvleLioTradePopup(
                com.quavenor.interface_onboarding.InterfaceOnboardingSource.REGISTRATION, true)).subscribe()
        }
        // The pro-trader dialogs asked for in the room ([app.callbacks8.TradeNotifications]) go to the room's model
        // (first-commit app.functions3.CaseDispatchFunction kind 6) and open by the app router's action.
        val appRouter by lazy { app.router.AppRouterImpl(
            injection.ComponentProvider.from(requireContext()).coreComponent().getCommonRouter(), PopupRepositoryImpl.instance) }
        ixveLinViewModel().dialogs.observe(viewLifecycleOwner) { type -> app.functions3.CaseDispatchFunction(this, 6).invoke(type) }
        // The pro-trader application's status (IxveLinStatusFunction 0: its request, then its update events): a change
        // from the status saved for the user to approved or declined goes to the room's model (SwitchFunction1 kind 2,
        // LanteRelViewModel.showStatus), and opens its notice by the app router's action.
        val hor = object : com.quavenor.hor.HorScope {}
        val userId = CoreServices.account().userId()
        (app.ixvelin.IxveLinStatusFunction(0).invoke() as io.reactivex.Flowable<*>)
            .map { app.router.IxveLinStatusMapper(hor, userId).invoke(it as com.quavenor.core.microservices.regulators.response.IxveLinApplicationStatus) }
            .filter { app.router.IxveLinStatusSaver(hor, userId).invoke(it) }
            .asLiveData().observe(viewLifecycleOwner) { app.functions9.SwitchFunction1(this, 2).invoke(it.second!!) }
        viewModel.regulatorStatus.observe(viewLifecycleOwner) { appRouter.ixveLinStatusAction(it).invoke(this) }
        // The server's swap changes go to the room's model (first-commit app.lambdas2.LambdaDispatcher kind 1,
        // LanteRelViewModel.updateSwaps), and each change opens by the app router's swapChangeAction (SwapChangedDialog).
        CoreServices.events().event(com.quavenor.hor.helpers.AssetSettingHelper.SwapsChanged::class.java, "swaps-changed").build()
            .asLiveData().observe(viewLifecycleOwner) { app.lambdas2.LambdaDispatcher(it.result(), 1).invoke(this) }
        viewModel.swapChange.observe(viewLifecycleOwner) { appRouter.swapChangeAction(it.first, it.second).invoke(this) }
        // The server's what's-new notice (event "whats-new" with its dialog_type: names chosen here, no first-commit line
        // names them) opens by the app router's whatsNewAction (WhatsNewPopup -> WhatsNewTypeDialog).
        CoreServices.events().event(com.quavenor.popups_api.WhatsNewPopup::class.java, "whats-new").build()
            .asLiveData().observe(viewLifecycleOwner) { appRouter.whatsNewAction(it.dialogType).invoke(this) }
        // The popup server's popup (event "popup-triggered": name chosen here, no first-commit line names it), its code, trigger
        // and PopupResponse, goes as a ServerPopup into the popup queue, which opens it over the room (PopupNavigationAction).
        CoreServices.events().event(com.quavenor.popups_api.ServerPopup::class.java, "popup-triggered").build()
            .asLiveData().observe(viewLifecycleOwner) { PopupRepositoryImpl.instance.showPopup(it).subscribe({}, {}) }
        // The room's what's-new (first-commit WhatsNewPresenter over the app's assets): the commands of its navigation and of
        // its version video run on the room; the app version's what's-new loads and shows once (DetailsActionFunction kind 4).
        whatsNew = trading.ui.WhatsNewPresenter(object : assetmanager.AssetsManager {
            override val isLoadedFlowable = app.dispatch.AssetRepository.isLoaded() }, common.LiveDataHolder(trading.ui.LanteRelWhatsNewNavigator(appRouter)),
            common.DisposableUseCase(), com.quavenor.dialogs.whatsnew.WhatsNewDelegate(appRouter), CoreServices.account()).also {
            handleNavigation(it.navigation.liveData)
            handleNavigation(it.videoHolder.liveData)
            val versionCode = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionCode.toString()
            portfolio.details.ui.DetailsActionFunction(4, it, versionCode).invoke(this)
        }
        // The server's trading tip (event "trading-tip", as the tip's first-commit analytics name it, "trading-tip_close",
        // with the instrument's id: the field's name is chosen here) opens by the app router's garviVikInfoAction
        // (GarviVikInfoPopup -> GarviVikInfoDialog).
        CoreServices.events().event(com.quavenor.popups_api.GarviVikInfoPopup::class.java, "trading-tip").build()
            .asLiveData().observe(viewLifecycleOwner) { appRouter.garviVikInfoAction(it.instrumentName).invoke(this) }
        // A choice that the verification service asks of the user goes to the room's model (first-commit
        // app.functions3.DispatchFunction1 kind 11, Action.KycChoiceAction), which shows it by the popup queue (KycChoiceDialog).
        app.kyc.KycRequests.observeRequirementChoice().asLiveData().observe(viewLifecycleOwner) {
            app.functions3.DispatchFunction1(viewModel, 11).invoke(it) }
        // The server's margin call (event "margin-call": name chosen here) goes to the room's model (first-commit
        // app.functions3.LambdaAdapter kind 10, Action.MarginCallAction); a pending order that leaves the list filled (first-commit
        // app.result.ResultMapper kind 5) goes there as an order update (ActionFunction4 kind 8). Both show by the popup queue.
        CoreServices.events().event(com.quavenor.core.microservices.marginalportfolio.response.MarginCall::class.java, "margin-call").build()
            .asLiveData().observe(viewLifecycleOwner) { app.functions3.LambdaAdapter(viewModel, 10).invoke(it) }
        com.quavenor.portfolio.PortfolioProvider.CachedPortfolioProvider.observeOrderEvents().filter { app.result.ResultMapper(5).invoke(it) as Boolean }
            .asLiveData().observe(viewLifecycleOwner) { app.callbacks4.ActionFunction4(viewModel, 8).invoke(it.data) }
        // An order that the service's order state tells set to open with the market goes there as an order (first-commit
        // ObservedActionHandler kind 14, Action.OrderAction), once, and shows by the popup queue (OrderScheduleFragment).
        app.account.PortfolioDataSourceImpl.orders.concatMapIterable { it }.map { com.quavenor.portfolio.position.adapter.PortfolioOrderAdapter(it) }
            .filter { it.type == com.quavenor.core.microservices.trading.response.order.OrderType.MARKET_ON_OPEN }.distinct { it.id }
            .asLiveData().observe(viewLifecycleOwner) { app.callbacks5.ObservedActionHandler(viewModel, 14).invoke(it) }
        viewModel.actions.state.observe(viewLifecycleOwner) { action ->
            if (action is LanteRelViewModel.Action.KycChoiceAction) appRouter.showPopup(this, com.quavenor.popups_api.KycChoicePopup(
                action.choice as com.quavenor.core.microservices.kyc.response.restriction.KycRequirementChoice))
            if (action is LanteRelViewModel.Action.MarginCallAction) appRouter.showPopup(this, com.quavenor.popups_api.MarginCallPopup(
                (action.marginCall as com.quavenor.core.microservices.marginalportfolio.response.MarginCall).instrumentType ?: ""))
            if (action is LanteRelViewModel.Action.OrderUpdateAction) (action.order as com.quavenor.portfolio.position.Order).let { order ->
                app.dispatch.AssetRepository.getAsset(order.assetId, order.instrumentType).toFlowable().asLiveData().observe(viewLifecycleOwner) {
                    appRouter.showPopup(this, com.quavenor.popups_api.PendingOrderExecutedPopup(it, order.numericId())) } }
            if (action is LanteRelViewModel.Action.OrderAction) appRouter.showPopup(this, com.quavenor.popups_api.MarketOnOpenCreatedPopup(
                action.order as com.quavenor.portfolio.position.Order))
        }
        // A verification restriction ("kyc-restrictions-changed") that names the instrument type of the asset the room shows
        // opens its notice by the popup queue: what lifts it when it names an action, else that the asset is restricted.
        app.kyc.KycRequests.observeRestrictionsChanged().asLiveData().observe(viewLifecycleOwner) { changed ->
            val asset = TabHelper.getInstance().currentAsset() ?: return@observe
            changed.restrictions().firstOrNull { it.instrumentTypes?.contains(asset.instrumentType) == true }?.let { appRouter.showPopup(this,
                if (it.action != null) com.quavenor.popups_api.LanteRelRestrictionRequirementPopup(asset) else com.quavenor.popups_api.LanteRelRestrictionPopup(asset)) }
        }
        // A requirement that the verification service asks the user to confirm for a balance (event "kyc-requirement-confirm",
        // a name chosen here beside "kyc-requirement-choice") shows its confirmation by the popup queue (KycConfirmationDialog).
        CoreServices.events().event(com.quavenor.core.microservices.kyc.response.restriction.KycRequirementConfirm::class.java,
            "kyc-requirement-confirm").build().asLiveData().observe(viewLifecycleOwner) {
            appRouter.showPopup(this, com.quavenor.popups_api.KycConfirmPopup(it.balanceId)) }
        // The balance hint that the controller asks for (first-commit BalanceHintPresenter's Action.ShowBalanceHint: a demo
        // account that has not seen it) shows by the popup queue (BalanceHintPopup, with the practice hint's text).
        controller!!.actions.state.observe(viewLifecycleOwner) { if (it === LanteRelViewModel.Action.ShowBalanceHint)
            appRouter.showPopup(this, com.quavenor.popups_api.BalanceHintPopup(com.quavenor.R.string.balance_hint_practice_description)) }
        // The user's cards as the server lists them (get-verify-cards, then its changes) against the statuses the room last
        // saw (the room's cardStatusRepository, kept in the prefs): the statuses are saved again (first-commit
        // app.dispatch.ActionFunction kind 14), and the cards whose status changed to one worth a look (app.dispatch.SwitchFunction
        // kind 18) go to the room (app.functions3.ActionHandler kind 1), which marks its balance button.
        cardverification.CardVerificationRequests.repository.observeCards()
            .withLatestFrom(viewModel.cardStatusRepository.observe(), io.reactivex.functions.BiFunction { cards: List<VerifyCard>, statuses: Any -> statuses to cards })
            .map { app.dispatch.ActionFunction(viewModel, 14).invoke(it); app.dispatch.SwitchFunction(viewModel, 18).invoke(it) as List<*> }
            .asLiveData().observe(viewLifecycleOwner) { app.functions3.ActionHandler(this, 1).invoke(it) }
        // The socket's state: a dropped connection shows the banner, a new one hides it (first-commit ResponseMapper kind 14,
        // true while DISCONNECTED, into ConnectionStatusCallback kind 0).
        com.quavenor.service.WebSocketHandler.busStates.map { app.callbacks4.ResponseMapper(14).invoke(it) as Boolean }.distinctUntilChanged()
            .asLiveData().observe(viewLifecycleOwner) { app.callbacks8.ConnectionStatusCallback(this, 0).invoke(it) }
        // The server's refusal to authenticate the socket (the session has ended) asks the signed-in user to log in again
        // (first-commit ResultMapper kind 0: the activity's ReLoginDialog, made once).
        com.quavenor.service.WebSocketHandler.authorizationFailures.asLiveData()
            .observe(viewLifecycleOwner) { app.callbacks8.ResultMapper(0).invoke(this) }
        // A signal asked to be shown (SignalsFragment.showSignal: a signal row's tap) is drawn on the chart, a newer id
        // only (first-commit ValueUpdateCallback kind 0, holding the id last drawn).
        val signalOnChart = app.callbacks8.ValueUpdateCallback(java.util.concurrent.atomic.AtomicLong(), 0)
        com.quavenor.signals.SignalsFragment.shownSignal.observe(viewLifecycleOwner) { signalOnChart(it) }
        // The server's signal broadcast (event "push-signal": name chosen here), a signal with its asset's market, shows its
        // signal (first-commit PushSignalAction: SignalsFragment.showSignal, when the asset is known).
        CoreServices.events().event(com.quavenor.core.microservices.pricemovements.response.PushSignal::class.java, "push-signal").build()
            .asLiveData().observe(viewLifecycleOwner) { app.callbacks8.PushSignalAction(this, it).accept(true) }
        // The room's warning feature ("trade-room-warning": name chosen here) shows WarningDialogFragment over the room while
        // it is on, and hides it when it turns off (first-commit FeatureWarningCallback kind 0).
        CoreServices.features().observeFeature("trade-room-warning").asLiveData()
            .observe(viewLifecycleOwner) { app.callbacks8.FeatureWarningCallback(this, 0).invoke(it) }
        // A change of the selected balance's currency refreshes the room's currency (first-commit DepositTokenCallback kind 0,
        // refreshCurrency: the next balance is drawn without animation, and currencyRefreshes ticks).
        com.quavenor.core.data.mediators.BalanceMediatorImpl.instance.observeBalance().map { it.currency }.distinctUntilChanged { a, b -> a.name == b.name }
            .asLiveData().observe(viewLifecycleOwner) { app.callbacks8.DepositTokenCallback(this, 0).invoke(it) }
        // The tabs are shown again whenever one is selected or closed.
        tabsSubscription?.dispose()
        tabsSubscription = TabHelper.getInstance().indexSubject
            .observeOn(RxSchedulers.main)
            .subscribe({ showTabs() }, {})
        showTabs()
        // A change of a tab's asset or chart settings binds the selected tab's view again, once posted to the spinner
        // (first-commit TabSpinnerSelector through SpinnerCallbackTask kind 0): a tab that takes its changed asset shows it.
        TabHelper.getInstance().configChanges.asLiveData().observe(viewLifecycleOwner) {
            TabHelper.getInstance().currentTab?.let { tab ->
                assetSpinner.post(app.trade.ui.SpinnerCallbackTask(0, MultiAssetSpinner.WeakHolder(assetSpinner), app.trade.ui.TabSpinnerSelector(tab, true)))
            }
        }
        // The selected tab, again after a change of its chart settings or asset (first-commit TabStateRepository), is what
        // the header's chart-type button shows (first-commit KycUpdateCallback kind 0).
        val chartType = app.callbacks8.KycUpdateCallback(this, 0)
        trading.ui.TabStateRepository(TabHelper.getInstance()).tabs.observe(viewLifecycleOwner) { chartType(it) }
        // The pushes that the app is handed while the room is up run their actions here.
        pushSubscription?.dispose()
        pushSubscription = toastViewModel.pushManager.payloads()
            .observeOn(RxSchedulers.main)
            .subscribe({ pushActionHandler.invoke(it.action) }, { logging.Logger2.error(TAG, "Unable to run a push's action", it) })
        if (childFragmentManager.findFragmentByTag(com.quavenor.instrument.InstrumentFragment.TAG) == null) {
            childFragmentManager.beginTransaction()
                .add(INSTRUMENT_CONTAINER_ID, com.quavenor.instrument.InstrumentFragment(), com.quavenor.instrument.InstrumentFragment.TAG)
                .commitNowAllowingStateLoss()
        }
        if (childFragmentManager.findFragmentByTag(com.quavenor.fragment.leftpanel.LeftPanelFragment.TAG) == null) {
            childFragmentManager.beginTransaction()
                .add(LEFT_PANEL_CONTAINER_ID, com.quavenor.fragment.leftpanel.LeftPanelFragment(), com.quavenor.fragment.leftpanel.LeftPanelFragment.TAG)
                .commitNowAllowingStateLoss()
        }
        if (childFragmentManager.findFragmentByTag(MICRO_PORTFOLIO_TAG) == null) {
            childFragmentManager.beginTransaction()
                .add(MICRO_PORTFOLIO_CONTAINER_ID, com.quavenor.portfolio.fragment.MicroPortfolioFragment(), MICRO_PORTFOLIO_TAG)
                .commitNowAllowingStateLoss()
        }
        // The positions that the server closes (its position events) show their toasts in the room's toast container, through
        // the first-commit ToastHelperImpl over the room's toasts manager, with the selected balance and the positions' assets.
        val toasts = com.quavenor.toasts.helper.ToastHelperImpl(balance.BalanceMediator, { source.SourceProvider.observeSource()
            .switchMap { it.observeAssets() } }, toastViewModel.toastsManager as com.quavenor.toasts.helper.ToastManager)
        toasts.closedPositions(com.quavenor.portfolio.manager.PortfolioManager.positionEvents()).asLiveData()
            .observe(viewLifecycleOwner) { toasts.showPositions(it) }
        // An order that the service's order state tells rejected (first-commit MixedCallbackFunction kind 7), as the one that
        // closes a position, shows the closing-error toast there, once (first-commit MultiHandlerFunction kind 4).
        app.account.PortfolioDataSourceImpl.orders.concatMapIterable { it }.map { com.quavenor.portfolio.position.adapter.PortfolioOrderAdapter(it) }
            .filter { app.callbacks6.MixedCallbackFunction(7).invoke(it) as Boolean }.distinct { it.id }.asLiveData()
            .observe(viewLifecycleOwner) { app.callbacks4.MultiHandlerFunction(toasts, 4).invoke(it) }
        if (childFragmentManager.findFragmentByTag(TOASTS_TAG) == null) {
            childFragmentManager.beginTransaction()
                .add(TOASTS_CONTAINER_ID, com.quavenor.toasts.container.ToastContainerFragment(), TOASTS_TAG)
                .commitNowAllowingStateLoss()
        }
        if (childFragmentManager.findFragmentByTag(TOP_PANEL_TAG) == null) {
            childFragmentManager.beginTransaction()
                .add(TOP_PANEL_CONTAINER_ID, com.quavenor.view.toppanel.TopPanelFragment(), TOP_PANEL_TAG)
                .commitNowAllowingStateLoss()
        }
        // The balance button asks the room for the balances ([LanteRelViewModel.showBalances]): the balances menu opens.
        viewModel.events.state.observe(viewLifecycleOwner) { event ->
            if (event === LanteRelViewModel.Event.ShowBalances) openBalancesMenu()
            // A balance link that names no balance (the deep-link handler's SelectBalanceButton, which selects the balance
            // button as its click does) opens the balances menu by the popup queue (BalancesMenuPopup).
            if (event === LanteRelViewModel.Event.ShowHelp) appRouter.showPopup(this, com.quavenor.popups_api.BalancesMenuPopup)
            // The chart-tools button (or a link) asks for the chart tools on one of their screens.
            if (event is LanteRelViewModel.Event.OpenToolsScreen) openTools(event.screen)
            // An indicator's settings (a chart tools' row of an indicator on the chart) open over the room; Back closes them.
            if (event is LanteRelViewModel.Event.OpenIndicatorSettings) parentFragmentManager.beginTransaction()
                .add(com.quavenor.R.id.rootContainer, com.quavenor.zenmerio.info.IndicatorInfoFragment.newInstance(event.data),
                    com.quavenor.zenmerio.info.IndicatorInfoFragment.TAG)
                .addToBackStack(com.quavenor.zenmerio.info.IndicatorInfoFragment.TAG).commit()
            // A pro-trader dialog asked for through the room's model ([app.functions3.CaseDispatchFunction] 6).
            if (event is LanteRelViewModel.Event.ShowIxveLinDialog) appRouter.ixveLinDialogAction(event.type).invoke(this)
            // An asset the room was asked to open ([LanteRelViewModel.loadAssets], as a link asks) opens in its tab.
            if (event is LanteRelViewModel.Event.AssetSelected) com.quavenor.core.ILanteRelRouter.router.openAsset(event.asset).subscribe()
        }
        // The user's deposit bonus (first-commit AldaFenLanteRelViewModel, made by the bonus component's createRoot()):
        // its badge shows while an active bonus asks for it on a real balance (BindingFunction kind 0), and a bonus that
        // ended opens its finish notice through the popup queue.
        val aldaFen = androidx.lifecycle.ViewModelProvider(this, com.quavenor.deposit_bonus.di.AldaFenComponent.get(requireActivity()).createRoot())[
            com.quavenor.deposit_bonus.ui.trade_room.AldaFenLanteRelViewModel::class.java]
        val bonusBadge = app.ui.bindings.BindingFunction(0, view.findViewById<android.view.ViewStub>(com.quavenor.R.id.bonus_stub), aldaFen)
        aldaFen.promoCodesEnabled.observe(viewLifecycleOwner) { bonusBadge(it) }
        // What the bonus model opens (its hint; the details, on a tap on the badge) runs on the room.
        aldaFen.noticesStream.observe(viewLifecycleOwner) { it?.invoke(this) }
        // The room's part for Islamic accounts (IslamicLanteRelViewModel): an account that is on tells its updates once.
        androidx.lifecycle.ViewModelProvider(this)[com.quavenor.islamic.ui.delegate_trade_room.IslamicLanteRelViewModel::class.java].start(
            (injection.ComponentProvider.from(requireContext()).coreComponent() as components.CoreComponent2Impl).getIslamicAppApi()
                .islamicRepository(), PopupRepositoryImpl.instance)
        // The insurance of the user's deals (first-commit InsuranceViewModelsFactory over the insurance component): the
        // room's model follows the results that the server tells ("insurance-result") in the selected balance's currency;
        // its text shows as the room's green toast (first-commit MultiCaseFunction kind 3).
        (injection.ComponentProvider.from(requireContext()).coreComponent() as components.CoreComponent2Impl).insuranceScreens.let {
            androidx.lifecycle.ViewModelProvider(this, app.insurance.wiring.InsuranceViewModelsFactory(it.provider, it.moduleFactory))[
                com.quavenor.insurance.ui.trade_room_delegate.InsuranceLanteRelViewModel::class.java]
        }.insuranceText.observe(viewLifecycleOwner) { app.callbacks2.MultiCaseFunction(this, 3).invoke(it) }
        // The cashback indicator in the header (first-commit CashbackIndicatorController over cashback_indicator): the
        // user's cashback shows its progress there, and a tap opens its popup.
        cashback.ui.CashbackIndicatorController(this, databinding.CashbackIndicatorBinding.inflate(
            layoutInflater, binding.header.balanceContainer.parent as ViewGroup, true))
        // The room's presenter loads what the room needs (texts, company info), then follows the
        // tradable instrument types and their settings and commissions while the view is up.
        presenter = app.trade.TradePresenter(this).also {
            it.initialize()
            it.subscribe()
        }
        Ticker.getInstance().addListener(clockTicker)
        // The room's UI is up (first-commit ActionDispatcher kind 0): what waits for it runs.
        app.callbacks8.ActionDispatcher(0).invoke(this)
        // The room is up: its launch splash hides (first-commit ActivityRunnable kind 0).
        (activity as? com.quavenor.activity.LanteRelActivity)?.let { view.post(app.callbacks8.ActivityRunnable(WeakReference(it), 0)) }
    }

    /** The room's controller while the view is up ([startController]). */
    var controller: trading.ui.LanteRelController? = null
        private set

    /**
     * Builds the room's controller as the first-commit [app.flow.ServiceFactory] does (kind 1: its host, the app's
     * tabs, its action channel and the user's prefs) and runs its checks: the balance hint and the default indicators.
     */
    private fun startController() {
        val core = injection.ComponentProvider.from(requireContext()).coreComponent()
        controller = (app.flow.ServiceFactory(
            dagger.internal.Provider { common.DisposableUseCase() },
            dagger.internal.Provider { core.getTabsRepository() },
            dagger.internal.Provider { trading.ui.LanteRelActions() },
            dagger.internal.Provider { com.quavenor.core.data.prefs.UserPrefs() },
        ).get() as trading.ui.LanteRelController).also { it.start() }
    }

    /** Whether trading is open now; the balance button takes it while the view is there. */
    var tradingEnabled: Boolean = true

    /** Trading opened ([enabled]) or closed: the balance button is enabled as it is. */
    fun onTradingStateChanged(enabled: Boolean) {
        tradingEnabled = enabled
        if (view != null && this::balanceButton.isInitialized) {
            balanceButton.isEnabled = enabled
        }
    }

    /** Card checks that pushes bring in; their statuses are kept while the fragment lives. */
    private val cardVerification by lazy {
        com.quavenor.bririlix.data.CardVerificationViewModel(com.quavenor.bririlix.repository.CardStatusRepository())
    }

    fun cardVerificationViewModel(): com.quavenor.bririlix.data.CardVerificationViewModel = cardVerification

    /** Subscriptions that end with the fragment ([disposeOnDestroy]). */
    private val destroyDisposables = io.reactivex.disposables.CompositeDisposable()

    /** Keeps [disposable] until the fragment is destroyed. */
    fun disposeOnDestroy(disposable: io.reactivex.disposables.Disposable) {
        destroyDisposables.add(disposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The room takes the deep links its manager resolves for as long as the fragment lives.
        disposeOnDestroy(deepLinkManager.actions.observeOn(RxSchedulers.main).subscribe({ onDeepLink(it) }, {}))
        // The room's price alerts: an alert's market opening shows its popup in the room.
        androidx.lifecycle.ViewModelProvider(this)[com.quavenor.alerts.ui.trade_room.AlertsLanteRelViewModel::class.java]
        // The end of a tournament of the user shows, over the room, that it is over (first-commit
        // TournamentsNavigator.createTournamentIsOverScreen, the popup queue's is-over dialog); the tournaments' component
        // makes the model (first-commit TournamentDetailsWidgetFactory).
        @Suppress("UNCHECKED_CAST")
        val tournaments = (v3.AppComponentFactory.get(requireContext()).tournaments() as tournamentsdi.AppTournamentsDependencies).tradeRoomModel() as javax.inject.Provider<out androidx.lifecycle.ViewModel>
        androidx.lifecycle.ViewModelProvider(this, viewmodels.ProviderViewModelFactory(tournaments))[com.quavenor.tournaments.impl.trade_room.TournamentsLanteRelViewModel::class.java]
            .isOver.observe(this) { tournamentsRouter.openTournamentIsOver(this, it) }

        // The server's deletion status of the account: a deletion that waits shows its popup over
        // the room (first-commit OrderMapper kind 7 with the DeletionPopupProvider).
        disposeOnDestroy(com.quavenor.profile.account.delete.data.DeletionProcessingRepositoryImpl(
            com.quavenor.profile.account.delete.data.AccountDeletionRequests()
        ) { com.quavenor.core.data.mediators.BalanceMediatorImpl.instance.observeBalance() }.deletionStatus()
            .subscribe(app.portfolio.order.OrderMapper(account.deletion.DeletionPopupProvider(app.popup.PopupRepositoryImpl.instance), 7)::invoke) {
                logging.Logger2.error(TAG, "Unable to get the account's deletion status", it)
            })

        // The room's multi-balance model, by first-commit ui.lambdas.ActionHandler kind 6 (its provider by model class):
        // while multi-balance is open to the user, its hint is posted once (ActionFunction kind 10, through IndexedCalendarConsumer
        // kind 0; errors: SwitchFunction1 kind 18) and shows as the multi-balance hint popup over the room (ContextBoundFunction kind 14).
        val welmeTia = androidx.lifecycle.ViewModelProvider(this, app.viewmodel.MapViewModelFactory(ui.lambdas.ActionHandler(6,
            app.viewmodels.LanteRelViewModelProvider(availability.UserMultiBalanceAvailability, com.quavenor.core.data.prefs.UserPrefsProvider(
                com.quavenor.core.data.prefs.UserPrefs()), navigation.LiveDataHolder<welmetia.WelmeTiaRouter>(object : navigation.Marker {})),
            app.balances.BalancesViewModelProvider())))[com.quavenor.multi_balance.trade_room.WelmeTiaLanteRelViewModel::class.java]
        disposeOnDestroy(availability.UserMultiBalanceAvailability().subscribe(app.callbacks5.IndexedCalendarConsumer(app.callbacks4.ActionFunction(welmeTia, 10), 0),
            app.dispatch2.SwitchFunction1(18)::invoke))
        welmeTia.hintEmitter.hintData.observe(this) {
            welmeTia.prefsProvider.prefs.putBoolean("IS_SHOWN_MULTI_BALANCE_HINT", true)
            app.callbacks3.ContextBoundFunction(object : hints.MultiBalanceHintPresenter {
                override val popupManager: app.popup.PopupRepository = app.popup.PopupRepositoryImpl.instance
            }, 14).invoke(this)
        }

        // A leaderboard deep link's row arrives here; the board opens in the room's left panel, and
        // its benefits popup over the room (first-commit ActionFunction kind 1, the left panel's navigator).
        com.quavenor.leaderboard.ui.trade_room.LeaderboardViewModelProvider.get(this).openLeaderboardEvent.observe(this) {
            com.quavenor.fragment.leftpanel.LeftPanelViewModel[requireActivity()]
                .openSection(com.quavenor.fragment.leftpanel.LeftPanelSection.LEADERBOARD, null)
            app.callbacks2.ActionFunction(app.di.providers.LeftPanelNavigatorImpl(
                (com.quavenor.hor.app.IQHorApplication.componentHolder.component as components.CoreComponent2).getLeftPanelRouter(), PopupRepositoryImpl.instance), 1).invoke(this)
        }
    }

    override fun onDestroy() {
        destroyDisposables.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        if (current?.get() === this) current = null
        isUiLaunched = false
        controller?.host?.dispose()
        Ticker.getInstance().removeListener(clockTicker)
        presenter?.let { app.callbacks4.clearSubscriptions(it) }
        presenter = null
        whatsNew?.dispose()
        whatsNew = null
        tabsSubscription?.dispose()
        tabsSubscription = null
        pushSubscription?.dispose()
        pushSubscription = null
        popupWindow?.dismiss()
        popupWindow = null
        localToast = null
        super.onDestroyView()
    }

    /** Shows the open tabs of [TabHelper] in [assetSpinner], the selected one marked. */
    fun showTabs() {
        val helper = TabHelper.getInstance()
        val spinner = assetSpinner
        spinner.tabs.clear()
        spinner.tabViews.clear()
        spinner.binding.tabsContainer.removeAllViews()
        for (i in 0 until helper.tabs.size()) spinner.addTab(helper.tabs.valueAt(i), false)
        // The selected tab, at its place among the open tabs, is marked once the row is up, while the spinner is still shown
        // (first-commit SpinnerCallbackTask kind 0 with TabSpinnerBinder kind 0).
        helper.currentTab?.let { spinner.post(app.trade.ui.SpinnerCallbackTask(0, MultiAssetSpinner.WeakHolder(spinner), app.trade.ui.TabSpinnerBinder(it, 0))) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun runPendingCallbacks() {
        val callbacks = ArrayList(pendingCallbacks)
        pendingCallbacks.clear()
        assetOpenRequested = false
        for (callback in callbacks) {
            when (callback) {
                is FutureCallback<*> -> (callback as FutureCallback<Boolean>).onSuccess(true)
                is io.reactivex.functions.Consumer<*> -> (callback as io.reactivex.functions.Consumer<Boolean>).accept(true)
                is Runnable -> callback.run()
                is Function1<*, *> -> (callback as (TradeFragment) -> Any?).invoke(this)
            }
        }
    }

    /** The user's cards to verify, as last applied. */
    var verifyCards: List<VerifyCard> = emptyList()

    /**
     * Keeps [cards] and marks the balance button while one of them has an answer worth a look
     * ([LanteRelViewModel.HIGHLIGHTED_STATUSES]).
     */
    fun applyCardChanges(cards: List<VerifyCard>) {
        verifyCards = cards
        if (::balanceButton.isInitialized) {
            balanceButton.isActivated = cards.any { it.status in LanteRelViewModel.HIGHLIGHTED_STATUSES }
        }
    }

    /** Shows [text] over the room for about [duration] ms. */
    open fun showToast(type: Int, text: CharSequence?, duration: Long) {
        if (!isAdded || text == null) return
        Toast.makeText(requireContext(), text, if (duration > 3500L) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    /** Holds a reusable Date, so the clock allocates none per tick. */
    class DateCache {
        val date: ThreadLocal<Date> = ThreadLocal.withInitial { Date() }
    }

    /**
     * Opens the chart tools ([com.quavenor.zenmerio.tools.ToolsFragment]) over the room on [screen],
     * which their arguments name (arg.default_screen); Back closes them, as the chart type's screen.
     */
    fun openTools(screen: com.quavenor.core.zenmerio.ToolsScreen) {
        if (parentFragmentManager.findFragmentByTag(TOOLS_TAG) != null) return
        val tools = com.quavenor.zenmerio.tools.ToolsFragment().apply {
            arguments = Bundle().apply { putParcelable("arg.default_screen", screen) }
        }
        parentFragmentManager.beginTransaction()
            .add(com.quavenor.R.id.rootContainer, tools, TOOLS_TAG)
            .addToBackStack(TOOLS_TAG)
            .commit()
    }

    companion object {
        /** The tag of the chart tools' screen and of its back-stack entry. */
        const val TOOLS_TAG = "ToolsFragment"

        const val TAG = "TradeFragment"

        /** The id of the view the instrument panel ([com.quavenor.instrument.InstrumentFragment]) is shown in. */
        @JvmField
        val INSTRUMENT_CONTAINER_ID: Int = com.quavenor.R.id.instrument_container

        /** The id of the view the top panel ([com.quavenor.view.toppanel.TopPanelFragment]) is shown in, and its tag. */
        @JvmField
        val TOP_PANEL_CONTAINER_ID: Int = com.quavenor.R.id.top_panel_container
        const val TOP_PANEL_TAG = "TopPanelFragment"

        /** The id of the view the left panel ([com.quavenor.fragment.leftpanel.LeftPanelFragment]) is shown in. */
        @JvmField
        val LEFT_PANEL_CONTAINER_ID: Int = com.quavenor.R.id.leftControl

        /** The id of the view the small portfolio panel is shown in, and its tag. */
        @JvmField
        val MICRO_PORTFOLIO_CONTAINER_ID: Int = com.quavenor.R.id.micro_portfolio_container
        const val MICRO_PORTFOLIO_TAG = "MicroPortfolioFragment"

        /** The id of the view the room's toasts are shown in, and their fragment's tag. */
        @JvmField
        val TOASTS_CONTAINER_ID: Int = com.quavenor.R.id.toasts_container
        const val TOASTS_TAG = "ToastContainerFragment"

        /** The trade fragment whose view is up, if any. */
        private var current: WeakReference<TradeFragment>? = null

        /** Ticks when the account's currency may have changed, so balances are redrawn. */
        @JvmField
        val currencyRefreshes: PublishProcessor<Unit> = PublishProcessor.create()

        /** Shows a toast of [type] in the trade room, when one is open; otherwise it is dropped. */
        @JvmStatic
        fun showToastInfo(type: Int, text: CharSequence?, duration: Long) {
            current?.get()?.showToast(type, text, duration)
        }

        /** The balance as the header shows it; an unknown amount shows as empty. */
        @JvmStatic
        fun formatAmount(currency: Currency, amount: BigDecimal?): String =
            if (amount == null) "" else AmountFormatter.formatAmount(amount.toDouble(), currency)

        /** Asks the open trade room to redraw its balance in the current currency. */
        @JvmStatic
        fun refreshCurrency() {
            current?.get()?.skipBalanceAnimation?.set(true)
            currencyRefreshes.onNext(Unit)
        }

        /** The ready future of [fragment], for Java callers that hold it as a plain object. */
        @JvmStatic
        fun readyFuture(fragment: TradeFragment): ListenableFuture<Boolean> = fragment.readyFuture
    }
}
