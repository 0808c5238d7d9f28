package com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl

import Be.TpslBinding
import F6.hideKeyboard
import android.text.Editable
import com.quavenor.core.util.SimpleTextWatcher

class InputWatcher(
    private val binding: TpslBinding,
    private val delegate: VerTpslViewDelegate
) : SimpleTextWatcher() {

    // The first change is the initial fill of the field, not user input
    private var isFirstValueChanged = false

    override fun afterTextChanged(s: Editable) {
        if (!isFirstValueChanged) {
            isFirstValueChanged = true
            return
        }

        // Every change after the initial fill goes to the view model, and the keyboard is hidden
        // right after it.
        delegate.viewModel().setInputText(s.toString())
        binding.plainLayout.tpslText.hideKeyboard()
    }
}
