package com.quavenor.instrument.confirmation.marginforex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.util.KeyboardUtils
import com.quavenor.tpsl.TpslView
import confirmation.marginforex.ui.ExpirationChooserOpener
import confirmation.marginforex.ui.PriceFocusListener
import confirmation.marginforex.ui.PriceStateRenderer
import confirmation.marginforex.ui.PriceTextWatcher
import confirmation.marginforex.ui.QuantityFocusListener
import databinding.MarginForexBinding

/**
 * The confirmation of a margin deal: price and quantity inputs with their steppers, the header
 * and the expiration. Its inputs feed [MarginForexConfirmationViewModel]; its price state is drawn
 * by [PriceStateRenderer]. The keypad opens while an input has focus.
 */
class MarginForexConfirmationFragment : Fragment() {

    lateinit var binding: MarginForexBinding
        private set

    lateinit var viewModel: MarginForexConfirmationViewModel
        private set

    /** The TP/SL inputs of the confirmation; every keypad key also goes to them. */
    lateinit var tpslView: TpslView

    /** Whether the TP/SL part of the confirmation is shown. */
    var isToggled: Boolean = false

    var isKeypadShown: Boolean = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MarginForexBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(MarginForexConfirmationViewModel::class.java)

        val priceWatcher = PriceTextWatcher(binding, this)
        binding.priceValue.onFocusChangeListener = PriceFocusListener(binding, this)
        binding.priceValue.addTextChangedListener(priceWatcher)
        binding.quantityValue.onFocusChangeListener = QuantityFocusListener(binding, this)
        // QuantityTextWatcher (quantity edits to the model) joins here once app.functions8.CapturingFunction1 compiles.
        binding.expiration.setOnClickListener { ExpirationChooserOpener(this).invoke(true) }

        val renderer = PriceStateRenderer(binding, priceWatcher, this)
        viewModel.priceState().observe(viewLifecycleOwner) { renderer.invoke(it) }
        viewModel.quantityState().observe(viewLifecycleOwner) { state ->
            if (!binding.quantityValue.isFocused) binding.quantityValue.setText(state.quantityText)
        }
    }

    /** True while the price or the quantity input has focus. */
    fun hasFocusedInput(): Boolean = binding.priceValue.isFocused || binding.quantityValue.isFocused

    /** Opens the keypad for [input]. */
    fun openKeypad(input: View) {
        isKeypadShown = true
        input.requestFocus()
        KeyboardUtils.showKeyboard(input)
        updateState()
    }

    /** Closes the keypad; [input] is the view it was open for, if known. */
    fun closeKeypad(input: View?) {
        isKeypadShown = false
        KeyboardUtils.hide(input ?: binding.root)
        input?.clearFocus()
        updateState()
    }

    /** Focus moved in or out of a TP/SL input. */
    fun tpslFocusChanged(input: EditText, hasFocus: Boolean) {
        if (hasFocus && !isKeypadShown) {
            openKeypad(input)
        } else if (!hasFocus && !hasFocusedInput()) {
            closeKeypad(null)
        }
    }

    /** Lays the confirmation out again after its state, toggles or keypad changed. */
    fun updateState() {
        if (this::binding.isInitialized) binding.root.requestLayout()
    }
}
