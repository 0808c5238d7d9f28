/*
 * Builds the quantity keyboard for a margin asset in code, as one vertical column: the typed
 * value, a switch between inputs, a row of presets, a number pad and a done button. The typed text
 * lives in the quantity view model; number pad keys and chosen presets both write into it, and the
 * value label follows it. The input use case decides whether the keypad or the presets show and
 * whether the switch appears at all. Done confirms the quantity on the model and then closes the
 * keyboard.
 */
package com.quavenor.instrument.quantitytools

import analytics.Analytics
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.keyboard.CallbackAdapter2
import app.keyboard.InputTypeAnalytics
import app.keyboard.KeyboardStateHolder
import app.keyboard.QuantityInputUseCase
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.keyboard.KeyboardAdapter
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.keyboard.KeyboardState
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.keyboard.PresetUseCaseImpl
import com.quavenor.widget.numpad.NumPad
import java.util.UUID

/**
 * The keyboard that sets the quantity of a margin deal on [ARG_ASSET], for the instrument [ARG_INSTRUMENT_ID]:
 * the quantity typed ([QuantityKeyboardViewModel]) over a number pad, or the asset's preset quantities
 * ([QuantityInputUseCase]) where its type has them; done keeps the quantity and closes the keyboard.
 */
class QuantityKeyboardDialog : IQFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The asset and the instrument id must be in the arguments, as navEntry puts them; a
        // missing asset throws here.
        val asset = requireArguments().getParcelable<MarginAsset>(ARG_ASSET)!!
        val model = QuantityKeyboardViewModel.get(this, asset, requireArguments().getSerializable(ARG_INSTRUMENT_ID) as UUID)
        val input = QuantityInputUseCase(
            PresetUseCaseImpl(asset),
            KeyboardStateHolder(asset.instrumentType, InputTypeAnalytics(asset.assetId, Analytics, asset.instrumentType)),
        )
        val context = inflater.context
        // Making the root clickable makes it take taps on its empty space itself.
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; isClickable = true }
        val value = TextView(context).also(root::addView)
        val switch = TextView(context).also(root::addView)
        val presets = LinearLayout(context).also(root::addView)
        val numPad = NumPad(context).also(root::addView)
        val done = TextView(context).also(root::addView)
        // The label follows the model, so typed keys and presets both show through this one
        // observer.
        model.getQuantityValue().observe(viewLifecycleOwner) { value.text = it }
        // Each key builds the new text from the current one: a period is appended, and a digit key
        // becomes its digit, e.g. KEYCODE_5 minus KEYCODE_0 gives 5, so "1" becomes "15".
        numPad.listener = CallbackAdapter2(KeyboardAdapter { key ->
            val typed = model.getQuantityValue().value.orEmpty()
            when (key) {
                KeyEvent.KEYCODE_DEL -> model.onDelete()
                KeyEvent.KEYCODE_PERIOD -> model.setQuantityValue("$typed.")
                else -> model.setQuantityValue(typed + (key - KeyEvent.KEYCODE_0))
            }
        }, 0)
        // The switch is hidden when the asset's type offers no presets.
        input.isPresetEnabled().observe(viewLifecycleOwner) { switch.visibility = if (it) View.VISIBLE else View.GONE }
        input.keyboardState().observe(viewLifecycleOwner) { state ->
            numPad.visibility = if (state == KeyboardState.KEYPAD) View.VISIBLE else View.GONE
            presets.visibility = if (state == KeyboardState.PRESET) View.VISIBLE else View.GONE
            // The switch shows the sign of the other input: the presets (☰) or the keypad (⌨).
            switch.text = if (state == KeyboardState.KEYPAD) "\u2630" else "\u2328"
            // The listener is set again on each state and captures it, so a tap always opens the
            // other input.
            switch.setOnClickListener { if (state == KeyboardState.KEYPAD) input.showPresets() else input.showKeypad() }
        }
        input.presetNames().observe(viewLifecycleOwner) { names ->
            presets.removeAllViews()
            // Each preset's index in the list is what selectPreset receives.
            names.forEachIndexed { i, name -> presets.addView(TextView(context).apply { text = name; setOnClickListener { input.selectPreset(i) } }) }
        }
        // A chosen preset replaces the typed text rather than appending to it.
        input.presetAmount().observe(viewLifecycleOwner) { model.setQuantityValue(it.toString()) }
        done.text = model.getDoneLabel()
        // Confirming comes before closing, so the quantity is kept before the fragment goes away.
        done.setOnClickListener { model.onConfirm(); close() }
        return root
    }

    companion object {
        const val TAG = "QuantityKeyboardDialog"
        const val ARG_ASSET = "ARG_ASSET"
        const val ARG_INSTRUMENT_ID = "ARG_INSTRUMENT_ID"

        /** The keyboard for the quantity of [asset] traded with the instrument [instrumentId]. */
        @JvmStatic
        fun navEntry(asset: MarginAsset, instrumentId: UUID): NavigatorEntry =
            NavigatorEntry.from(
                QuantityKeyboardDialog::class.java,
                Bundle().apply {
                    // These keys must match the ones onCreateView reads.
                    putParcelable(ARG_ASSET, asset)
                    putSerializable(ARG_INSTRUMENT_ID, instrumentId)
                },
                TAG
            )
    }
}
