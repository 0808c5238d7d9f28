package com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.keyboard

import com.quavenor.core.data.model.InstrumentType

/** The preset quantities the quantity keyboard offers for a deal of [instrumentType]. */
class PresetUseCaseImpl(val instrumentType: InstrumentType) {

    companion object {
        const val TAG = "PresetUseCaseImpl"
    }
}
