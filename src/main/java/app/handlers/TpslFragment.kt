package app.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.common.util.concurrent.FutureCallback
import com.google.gson.JsonObject
import com.quavenor.core.CoreServices
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import databinding.TpslLimitsBinding
import logging.Logger
import ui.Cancellable
import ui.ClickTarget

/**
 * The take profit and stop loss limits of a deal. Each side's animator shows its "no limit" view
 * until the side is added; the listeners of this package flip them and record the choice in
 * [state]. [optionAllowed] and [garviVikAllowed] come from the arguments ([ARG_OPTION_ALLOWED],
 * [ARG_GARVI_VIK_ALLOWED]); a switch that is not allowed is locked once turned off.
 */
class TpslFragment : IQFragment(), Cancellable, ClickTarget {

    lateinit var binding: TpslLimitsBinding

    @JvmField
    val state: TpslState2 = TpslState2()

    @JvmField
    var optionAllowed: Boolean = true

    @JvmField
    var garviVikAllowed: Boolean = true

    /** Whether the limits are typed as percentages rather than amounts. */
    @JvmField
    var percentageMode: Boolean = false

    /** Whether a limit takes one decimal place (two otherwise) when typed on the keyboard. */
    @JvmField
    var singleDecimal: Boolean = false

    /** The deal's loss limit, in amount; 0 while none is set. */
    @JvmField
    var lossLimit: Double = 0.0

    /** Whether the leverage page ticks its box by itself when the loss limit is below the margin. */
    @JvmField
    var autoCheckEnabled: Boolean = false

    /** The limits being edited and the deal's margin. */
    @JvmField
    val tpslModel: TpslModel = TpslModel()

    /** The key of the deal's instrument in [tpslModel]. */
    @JvmField
    var instrumentKey: String = ""

    /** Whether the limits are being edited (the leverage page is shown). */
    var isEditMode: Boolean = false

    /** The same as [percentageMode]. */
    val isPercentage: Boolean
        get() = percentageMode

    /** The stop loss typed on the keyboard, or null while none is typed or the stop loss is off. */
    val stopLoss: Double?
        get() = if (state.stopLossEnabled) binding.editText.text.toString().toDoubleOrNull() else null

    /** The deal's properties, sent with the analytics events of the limits ([OrderAnalytics]). */
    @JvmField
    var analyticsParams: JsonObject = JsonObject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        optionAllowed = arguments?.getBoolean(ARG_OPTION_ALLOWED, true) ?: true
        garviVikAllowed = arguments?.getBoolean(ARG_GARVI_VIK_ALLOWED, true) ?: true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TpslLimitsBinding.inflate(inflater, container, false)
        saveLabel = binding.saveText.text
        binding.root.setOnTouchListener(TpslTouchConsumeListener())
        binding.takeProfitAnimator.getChildAt(0).setOnClickListener(AddProfitLimitsClickListener(this))
        binding.optionSwitch.setOnCheckedChangeListener(TpslCheckedChangeListener(this))
        binding.takeProfitAnimator.getChildAt(1).setOnClickListener(TpslActionClickListener(this, 0))
        binding.stopLossButton.setOnClickListener(FragmentClickListener(this, 0))
        binding.stopLossAnimator.getChildAt(1).setOnClickListener(TpslCloseClickListener(this, 0))
        binding.profitTab.setOnClickListener(TpslProfitTabClickListener(this))
        binding.garviVikSwitch.setOnCheckedChangeListener(TpslGarviVikCheckedListener(this))
        binding.saveButton.setOnClickListener(TpslSaveClickListener(this))
        binding.root.findViewById<View>(R.id.cancelButton).setOnClickListener(VipDateClickListener(this, 0))
        binding.root.findViewById<View>(R.id.plus).setOnClickListener(DialogClickListener(this, 0))
        return binding.root
    }

    /** The take profit input has been shown: the take profit is now part of the limits. */
    fun onTakeProfitAdded() {
        state.takeProfitEnabled = true
    }

    /** Selects the take profit tab or leaves it; the take profit is part of the limits while it is selected. */
    fun selectProfitTab(selected: Boolean) {
        binding.profitTab.isSelected = selected
        state.takeProfitEnabled = selected
    }

    /** Sets whether the stop loss is part of the limits; enabling shows its input. */
    fun setStopLossEnabled(enabled: Boolean) {
        state.stopLossEnabled = enabled
        val animator = binding.stopLossAnimator
        if (enabled && animator.currentView.id == R.id.stop_loss_value) {
            animator.showNext()
        }
    }

    /** Shows the [lossLimit] in the limit field. */
    fun updateLimits() {
        binding.editText.setText(lossLimit.toString())
    }

    /** Shows whether the add-on is on, on its switch. */
    fun updateMarginViews() {
        binding.garviVikSwitch.isChecked = state.garviVikEnabled
    }

    /** Shows the limits and the add-on again, after the page or the mode changed. */
    fun updateUi() {
        updateLimits()
        updateMarginViews()
    }

    /** Leaves the limits without changing them. */
    override fun cancel() {
        close()
    }

    /** The limits chosen so far, as the save and the steppers read them: the same as [state]. */
    val model: TpslState2
        get() = state

    /** The save button's label, put back when a save fails (the save clears it while it runs). */
    var saveLabel: CharSequence? = null

    /** The take profit, in price; the profit tab's stepper raises it. */
    @JvmField
    var takeProfit: Double = 0.0

    /** What one tap of the take profit's stepper adds: a whole percent, or the smallest amount typed. */
    fun takeProfitStep(): Double = when {
        percentageMode -> model.valueToPrice(model.priceToValue(takeProfit) + 1.0) - takeProfit
        singleDecimal -> 0.1
        else -> 0.01
    }

    /** Whether [price] is a take profit the deal may have: one at which the deal makes a profit. */
    fun isValidTakeProfit(price: Double): Boolean = model.priceToValue(price) > 0.0

    /** Shows the limits again after one of them changed. */
    fun updateValues() {
        updateUi()
    }

    /** The limits that were set on a deal without an open position, for the deal's screen. */
    class TpslChangedEvent(
        @JvmField val autoMargin: Boolean?,
        @JvmField val trailingStop: Boolean?,
        @JvmField val takeProfit: Double?,
        @JvmField val stopLoss: Double?,
    )

    /** The end of a save: the screen closes; on an error the save controls come back and the error is shown. */
    class TpslSaveCallback(@JvmField val fragment: TpslFragment) : FutureCallback<Any?> {
        override fun onSuccess(result: Any?) {
            fragment.close()
        }

        override fun onFailure(t: Throwable) {
            Logger.logError("TpslFragment", "Unable to save the limits", t)
            val binding = fragment.binding
            binding.saveProgress.visibility = View.GONE
            binding.saveButton.isEnabled = true
            binding.saveText.isEnabled = true
            binding.saveText.text = fragment.saveLabel
            CoreServices.showToast(t.message ?: fragment.getString(R.string.error))
        }
    }

    companion object {
        const val ARG_OPTION_ALLOWED = "option_allowed"
        const val ARG_GARVI_VIK_ALLOWED = "garvi_vik_allowed"

        /** The screen's id: its layout. */
        @JvmField
        val SCREEN_ID: Int = R.layout.tpsl_limits

        /** The screen's flags: it asks for no special handling of its window or its back stack. */
        const val FLAGS: Int = 0
    }
}
