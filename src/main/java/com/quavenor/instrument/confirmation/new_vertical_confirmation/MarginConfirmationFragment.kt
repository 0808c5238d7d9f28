package com.quavenor.instrument.confirmation.new_vertical_confirmation

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The vertical confirmation screen of a margin deal; its fields' focus changes move the keyboard
 * state of [MarginAssetConfirmationViewModel].
 */
class MarginConfirmationFragment : IQFragment() {
    companion object {
        /** The value a field of the screen starts from. */
        const val DEFAULT_VALUE = 0
    }
}
