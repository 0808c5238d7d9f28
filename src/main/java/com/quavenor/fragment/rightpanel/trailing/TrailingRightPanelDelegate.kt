package com.quavenor.fragment.rightpanel.trailing

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.formatAmount
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.confirmation.BuyHelper
import com.quavenor.instruments.TrailingSelectionHolder
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.OpenOptionResult
import h6.RequestManager

/**
 * The right panel of trailing options for [asset], beside the chart of [parent]: its dialogs and
 * tooltips open over that fragment. It keeps the [level] the deal is set at.
 */
class TrailingRightPanelDelegate(val parent: InstrumentFragment, val asset: Asset) :
    delegates.FragmentHost(10, parent, com.quavenor.R.layout.trailing) {

    /** The level the trailing deal is set at; the panel's plus and minus buttons step it. */
    var level: Int = 0
        private set

    /** The context of the screen the panel is on. */
    val context: android.content.Context
        get() = parent.requireContext()

    /** The panel's helpers (its deal placing, analytics and tooltip), made with the panel's views; null before. */
    var panelHelper: TrailingPanelHelper? = null

    /**
     * Sets up the panel's [view] (the trailing layout): its profit info shows the turnover tooltip,
     * plus and minus step the level, the direction opens its picker, the amount the deal keyboard,
     * its action places the trailing deal through the panel's model, and the panel draws its state
     * again each time the screen comes back ([StartRefreshObserver]).
     */
    override fun initView(view: View) {
        val trailing = databinding.TrailingBinding.bind(view)
        // The buy the model asks for on this click ([BuyHelper.trailingBuys]) is placed by this panel.
        val helper = TrailingPanelHelper(callput.CallPutInteractor {
            val buy = BuyHelper.trailingBuys.subscribe(::place)
            rightPanelViewModel().buyTrailing()
            buy.dispose()
        }, this)
        panelHelper = helper
        trailing.profitInfo.setOnClickListener(TooltipClickListener(helper, trailing))
        trailing.plus.setOnClickListener(TrailingPlusClickListener(helper, 0))
        trailing.minus.setOnClickListener(TrailingMinusClickListener(helper, 0))
        trailing.direction.setOnClickListener(TrailingDirClickListener(helper, 0))
        trailing.amount.setOnClickListener(TrailingKeyboardClickListener(helper, 0))
        trailing.actionButton.setOnClickListener(TrailingActionClickListener(helper))
        binding = Binding(
            trailing.root, trailing.content, trailing.rootContainer, trailing.progress, trailing.titleText,
            trailing.subtitleText, trailing.header, trailing.primaryValue, trailing.secondaryValue,
            trailing.leftActionTitle, trailing.rightActionTitle,
        )
        viewSwitcher = PanelViewSwitcher(trailing.rootContainer, trailing.progress)
        lifecycle.addObserver(startRefresh)
        val model = rightPanelViewModel()
        // A refused buy's message is shown (side not set, amount over the balance, the server's refusal).
        errors?.removeObservers(lifecycleOwner)
        errors = model.errorEvent.also { it.observe(lifecycleOwner, errorObserver) }
        // Each trailing instrument's level on the chart: its step, selection and click area; and
        // the amounts drawn again in the currency of each other balance selected.
        subscriptions.clear()
        subscriptions.add(model.instrumentRepository.observeAllInstruments()
            .filter { IsInstrumentFilter(it) }
            .map { Pair(it.id.toString(), it) }
            .observeOn(com.quavenor.core.rx.RxSchedulers.main)
            .subscribe({ app.callbacks3.ClickAction(model, 9).invoke(it) }, timber.log.Timber::e))
        subscriptions.add(model.balanceMediator.balanceFlow()
            .distinctUntilChanged { old, new -> BalanceIdComparator().invoke(old, new) }
            .map { BalanceValueMapper(it) }
            .observeOn(com.quavenor.core.rx.RxSchedulers.main)
            .subscribe({ app.callbacks5.SwitchFunction(this, 9).invoke(it) }, timber.log.Timber::e))
        // While the trailing instrument shown is highlighted (the education hint's HIGHLIGHT), so is its direction.
        subscriptions.add(model.instrumentRepository.observeAllInstruments()
            .filter { IsInstrumentPredicate(it) && it.id == instrumentId }
            .map { (it as TrailingSelectionHolder).state == com.quavenor.instruments.dir.TrailingSelectionState.HIGHLIGHT }
            .distinctUntilChanged()
            .skipWhile { !it }
            .observeOn(com.quavenor.core.rx.RxSchedulers.main)
            .subscribe({ highlight(trailing.direction, it) }, timber.log.Timber::e))
        // The amount typed on the panel's keyboard is shown on its setup face.
        model.amountValue.observe(lifecycleOwner) { showAmount(it) }
        // The open trailing position's amount, stops and time show on the waiting face; once it is gone, the setup face.
        model.positionState.observe(lifecycleOwner) { state ->
            if (state is TrailingRightPanelViewModel.State.InGameState) with(state) {
                render(TrailingRightPanelViewModel.State.Waiting(lifetimeInSecond, invest, "$winPnl / $losePnl", winProfit, loseProfit))
            } else if (currentState() is TrailingRightPanelViewModel.State.Waiting) updateCurrency()
        }
    }

    /** Turns the tint of [view] to the accent colour ([on]) or back to the panel's normal one, animated. */
    private fun highlight(view: View, on: Boolean) {
        val normal = androidx.core.content.ContextCompat.getColor(context, com.quavenor.R.color.dark50_bg2_component_normal)
        val accent = androidx.core.content.ContextCompat.getColor(context, com.quavenor.R.color.accent)
        android.animation.ValueAnimator.ofArgb(if (on) normal else accent, if (on) accent else normal).apply {
            addUpdateListener(if (on) TintAnimationListener(view) else TrailingAnimationListener(view, 0))
        }.start()
    }

    /** Shows [amount] on the panel's setup face (no side named yet), in the selected balance's currency. */
    private fun showAmount(amount: Double) {
        val currency = rightPanelViewModel().balanceMediator.getBalanceData()?.currency
        val text = if (currency != null) amount.formatAmount(currency) else amount.formatAmount()
        render(TrailingRightPanelViewModel.State.Setup(com.quavenor.core.microservices.portfolio.response.Dir.UNKNOWN, text))
    }

    /** Shows the message of a refused buy ([app.dispatch4.ActionFunction] case 5) while the panel has views. */
    private val errorObserver = androidx.lifecycle.Observer<Throwable> { app.dispatch4.ActionFunction(this, 5).invoke(it) }

    /** The model's errors that [errorObserver] follows (the panel alone observes them); null while the panel has no views. */
    private var errors: androidx.lifecycle.LiveData<Throwable>? = null

    /** What the panel follows while it has views: the chart levels of its instruments and the balance. */
    private val subscriptions = io.reactivex.disposables.CompositeDisposable()

    /** Draws the panel's state again each time the screen starts. */
    private val startRefresh = StartRefreshObserver(this)

    /** The trailing instrument shown; null before [onBind]. */
    private var instrumentId: java.util.UUID? = null

    /** Shows the trailing instrument of [asset]: the panel's model follows the position of the new instrument. */
    override fun onBind(asset: Asset, instrumentId: java.util.UUID) {
        this.instrumentId = instrumentId
        app.functions9.SwitchLambda(rightPanelViewModel(), 8).invoke(instrumentId)
    }

    /**
     * Sends the trailing buy of [amount] to the server: the instrument's trailing option (the one
     * traded, else the first the service listed), paid from the selected balance. A placed buy is
     * told in the room's toast ([app.callbacks2.DispatchFunction] kind 3); a refusal goes to the
     * model's errors, which the panel shows.
     */
    private fun place(amount: Double) {
        val model = rightPanelViewModel()
        val id = instrumentId ?: return
        subscriptions.add(model.instrumentRepository.findInstrument(id, InstrumentType.TRAILING_INSTRUMENT).toSingle()
            .map { it as TrailingSelectionHolder }
            .zipWith(model.balanceMediator.balanceFlow().firstOrError()) { instrument, balance ->
                val request = (CoreServices.requests() as RequestManager).newRequest(OpenOptionResult::class.java, "open-option")
                request.microserviceName = "trailing-options"
                request.isCacheable = false
                request.param((instrument.trailing ?: instrument.trailingInstruments!!.first()).id, "instrument_id")
                request.param(amount, "amount")
                request.param(balance.balanceId, "user_balance_id")
                Pair(request.exec(), balance.currency)
            }
            .flatMap { (placed, currency) -> placed.map { amount.formatAmount(currency) } }
            .observeOn(com.quavenor.core.rx.RxSchedulers.main)
            .subscribe({ app.callbacks2.DispatchFunction(3).invoke(context.getString(com.quavenor.R.string.trailing_option_placed, it)) },
                { model.errorEvent.postValue(it) }))
    }

    /** The panel's views go with the instrument: its tooltip is hidden. */
    override fun onUnbind() {
        panelHelper?.tooltipHelper?.dismiss()
        lifecycle.removeObserver(startRefresh)
        subscriptions.clear()
        errors?.removeObservers(lifecycleOwner)
        errors = null
        binding = null
        viewSwitcher = null
    }

    /** The panel's model, shared with the screen's other users of it. */
    fun rightPanelViewModel(): TrailingRightPanelViewModel =
        TrailingRightPanelViewModel.get(parent, parent.requireActivity())

    /** The manager that the panel's popups (the direction picker) are placed through. */
    val fragmentManager: FragmentManager
        get() = parent.childFragmentManager

    /** The panel's views once they are made; null before (and after they are torn down). */
    var binding: Binding? = null

    /** Switches the panel between its setup face and its waiting progress; made with the panel's views. */
    var viewSwitcher: PanelViewSwitcher? = null

    /**
     * The panel's views: its [root] and the [content] shown or hidden as the panel is; the setup
     * face ([rightPanelRootLayout], with its title and subtitle) and the [waitProgress] face shown
     * while a deal waits, with its header and values.
     */
    class Binding(
        @JvmField val root: View,
        @JvmField val content: View,
        @JvmField val rightPanelRootLayout: View,
        @JvmField val waitProgress: View,
        @JvmField val titleText: TextView,
        @JvmField val subtitleText: TextView,
        @JvmField val headerText: TextView,
        @JvmField val primaryValueText: TextView,
        @JvmField val secondaryValueText: TextView,
        @JvmField val leftValueText: TextView,
        @JvmField val rightValueText: TextView,
    )

    /**
     * The state the panel last drew (a TrailingRightPanelViewModel.State, as the view model gives it);
     * null until the first [render].
     */
    private var state: Any? = null

    /** The state the panel shows now, to draw again (a screen coming back to the front). */
    fun currentState(): Any? = state

    /** Draws [state] on the panel: it becomes the current state and the views are redrawn. */
    fun render(state: Any?) {
        this.state = state
        refresh()
    }

    /** Draws [state] on the panel again: the same as [render]. */
    fun applyState(state: Any?) = render(state)

    /** Redraws the panel's views from its state (a setup or waiting face, [app.vellarex.VellaRexHandler] kind 3); nothing while it has none. */
    fun refresh() {
        val state = state
        if (state is TrailingRightPanelViewModel.State.Setup || state is TrailingRightPanelViewModel.State.Waiting) {
            app.vellarex.VellaRexHandler(this, 3).invoke(state)
        }
        binding?.root?.invalidate()
    }

    /** The balance's currency changed: the panel's amounts are drawn again, in the new currency. */
    fun updateCurrency() = rightPanelViewModel().amountValue.value?.let(::showAmount) ?: refresh()

    /** Sets the deal's [level]. */
    fun updateLevel(level: Int) {
        this.level = level
    }

    /** What the panel's action button does beyond placing the deal; set by the panel's host. */
    var actionListener: ((View) -> Unit)? = null

    /** The view the panel's content is shown in; null while the panel has no views. */
    fun getContainer(): View? = binding?.content

    /** The panel's action button [v] was clicked: its host's [actionListener] runs, and the panel is redrawn. */
    fun onActionClick(v: View) {
        actionListener?.invoke(v)
        refresh()
    }
}
