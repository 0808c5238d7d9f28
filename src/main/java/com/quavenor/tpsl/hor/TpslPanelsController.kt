package com.quavenor.tpsl.hor

import android.widget.EditText
import com.quavenor.tpsl.LimitState

/**
 * The take profit and stop loss panels of a deal's TP/SL editor: shows a limit in its panel
 * ([bind]) or clears the panel ([clear]); [inputs] are the panels' value inputs.
 */
class TpslPanelsController(
    val takeProfitBinding: TpslPanelBinding,
    val stopLossBinding: TpslPanelBinding,
) {
    /** The value inputs of both panels, take profit first. */
    val inputs: List<EditText>
        get() = listOf(takeProfitBinding.value, stopLossBinding.value)

    /** Shows [limit] in [binding]: its toggle is on and its input holds the limit's value. */
    fun bind(binding: TpslPanelBinding, limit: LimitState) {
        binding.toggle.isChecked = limit.enabled
        val text = limit.values.value.toString()
        if (binding.value.text?.toString() != text) {
            binding.value.setText(text)
        }
    }

    companion object {
        /** Empties [binding]: its toggle is off and its input blank. */
        @JvmStatic
        fun clear(binding: TpslPanelBinding) {
            binding.toggle.isChecked = false
            binding.value.setText("")
        }
    }
}
