package app.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import databinding.TpslLimitsBinding
import ui.Cancellable

/**
 * The take profit and stop loss limits of a deal. Each side's animator shows its "no limit" view
 * until the side is added; the listeners of this package flip them and record the choice in
 * [state]. [optionAllowed] and [garviVikAllowed] come from the arguments ([ARG_OPTION_ALLOWED],
 * [ARG_GARVI_VIK_ALLOWED]); a switch that is not allowed is locked once turned off.
 */
class TpslFragment : IQFragment(), Cancellable {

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
        binding.root.setOnTouchListener(TpslTouchConsumeListener())
        binding.takeProfitAnimator.getChildAt(0).setOnClickListener(AddProfitLimitsClickListener(this))
        binding.optionSwitch.setOnCheckedChangeListener(TpslCheckedChangeListener(this))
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

    companion object {
        const val ARG_OPTION_ALLOWED = "option_allowed"
        const val ARG_GARVI_VIK_ALLOWED = "garvi_vik_allowed"

        /** The screen's id: its layout. */
        @JvmField
        val SCREEN_ID: Int = R.layout.tpsl_limits
    }
}
