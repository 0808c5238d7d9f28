package com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl

import Be.TpslBinding
import Cd.StrategyFieldViews
import Cd.TpslDelegate
import b3.TpslConfig
import com.quavenor.core.microservices.trading.response.order.OrderSide
import android.view.View
import app.callbacks3.ConfirmationInput
import app.callbacks3.DeferredTaskSupplier
import app.callbacks3.MarginTpslViewModel2
import app.callbacks3.TpslCheckedListener
import com.quavenor.R
import com.quavenor.TooltipHelper
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.ui.fragment.IQFragment
import tpsl.ui.PriceModel
import java.util.Locale

/**
 * Binds the take profit or stop loss block of the vertical deal confirmation ([binding]) to its
 * view model. The view model is made by [viewModelCreator] on first use, so the block's
 * listeners and observers all share one instance. The block's [tpslComponent] (its store, view
 * model provider and delegate) is made on first use too.
 */
class VerTpslViewDelegate(
    val fragment: IQFragment,
    @JvmField val binding: TpslBinding,
    val assetId: Int,
    val instrumentType: InstrumentType,
    val isTakeProfit: Boolean,
    val tpslKind: TPSLKind,
    val price: Double?,
    /** Told the new state each time the block's switch state is applied. */
    val onSwitchChanged: (Boolean) -> Unit,
    /** The host's listener, told of every focus change of the block's input after the block's own handling. */
    @JvmField val focusChangeListener: View.OnFocusChangeListener,
    /** The side of the deal whose limit the block edits. */
    val tpslParams: OrderSide,
    /** What the block edits the limit of: a position, an order or a deal not placed yet. */
    val tpslKindHolder: TpslConfig,
    viewModelCreator: (VerTpslViewDelegate) -> MarginTpslViewModel2,
) {

    private val model: MarginTpslViewModel2 by lazy { viewModelCreator(this) }

    /** The TP/SL component of this block ([TpslComponent.create]), made on first use. */
    val tpslComponent: Lazy<TpslComponent> = lazy { DeferredTaskSupplier(this, 0).invoke() as TpslComponent }

    private val tpslDelegate: TpslDelegate get() = tpslComponent.value.getTpslDelegate()

    fun viewModel(): MarginTpslViewModel2 = model

    /**
     * Wires the views to the view model: typing goes to the model, the switch toggles the block,
     * and the enabled state and the price model with its loss limit type are drawn as they change.
     */
    fun bind() {
        val owner = fragment.viewLifecycleOwner
        binding.plainLayout.tpslText.addTextChangedListener(InputWatcher(binding, this))
        binding.switchView.setOnCheckedChangeListener(TpslCheckedListener(this))
        // The currency symbol only means something for a level given in money.
        val switchHandler = SwitchVisibilityHandler(binding, listOf(TPSLKind.PNL), this)
        model.getTpslEnabled().observe(owner) { switchHandler(it) }
        val limitHandler = LimitPairHandler(ImageViews(binding), PlainViews(binding), this, tpslDelegate)
        model.priceModelWithLossLimit.observe(owner) { limitHandler(it) }
        // The help button shows the block's help text by it.
        val tooltipHandler = TooltipClickHandler(TooltipHelper(TooltipHelper.OnInfoListener.ANCHOR_SELECTOR), binding, fragment, tpslDelegate)
        binding.plainLayout.tpslHelp.setOnClickListener { tooltipHandler(Unit) }
    }

    /**
     * Draws the current level into [views]: the field gets the value with [precision] decimals,
     * unless the user is typing in it, and is enabled as [model] says; the title names the limit
     * with the same value. [delegate]'s help text is shown by [TooltipClickHandler], not here.
     */
    fun bindLimit(
        fragment: IQFragment,
        delegate: TpslDelegate,
        precision: Int,
        views: StrategyFieldViews,
        model: PriceModel,
    ) {
        val level = viewModel().getCurrentValue().value
        val text = if (level == null) "" else String.format(Locale.US, "%.${precision}f", level.value)
        val field = views.inputField
        if (!field.hasFocus() && field.text.toString() != text) {
            field.setText(text)
        }
        field.isEnabled = model.inputsEnabled
        val title = if (isTakeProfit) R.string.take_profit else R.string.stop_loss
        views.titleView.text = fragment.getString(title, text)
    }

    /**
     * Redraws the plain field of [binding] (shown as [views]) once its input lost focus, with
     * [precision] decimals and as [model] says; [side] is the block's side, as its listener got it.
     */
    fun updateTpsl(binding: TpslBinding, side: ConfirmationInput, precision: Int, views: PlainViews, model: PriceModel) {
        bindLimit(fragment, tpslDelegate, precision, views, model)
    }

    /** As [updateTpsl], for the image field of a trailing stop ([views]). */
    fun updatePriceInput(binding: TpslBinding, side: ConfirmationInput, precision: Int, views: ImageViews, model: PriceModel) {
        bindLimit(fragment, tpslDelegate, precision, views, model)
    }

    companion object {
        /** The value a TP/SL field starts from before any level is set. */
        const val DEFAULT_VALUE = 0
    }
}
