/*
 * Combines two inputs into one result chosen by caseId: it merges two maps, builds the list of
 * instrument types to offer, or applies a state mutator. The instrument list is rebuilt on every
 * call from feature flags, the margin argument and the region restriction, so it reflects their
 * values at the moment of the call.
 */
package app.functions9

import app.regulation.RegionRestrictions
import app.trading.InstrumentTypeList
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.features.instrument.InstrumentFeatureHelper
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel

/**
 * There is no captured target, so every case reads only its two arguments and global services.
 */
class SwitchFunction22(@JvmField val caseId: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseId) {
        0 -> {
            val sellTasks = p1 as Map<Any?, Any?>
            val rolloverTask = p2 as Map<Any?, Any?>
            // When both maps share a key, the value from the second map wins.
            sellTasks + rolloverTask
        }
        1 -> {
            // Only the second argument is read in this case.
            val isMarginal = p2 as Boolean
            val featureHelper = InstrumentFeatureHelper.Companion
            val list = mutableListOf<InstrumentType>()
            // The three margin flags matter only when isMarginal is true, where they let plain
            // forex, CFD and crypto appear next to their margin versions.
            val showForexWithMargin = CoreServices.features().isEnabled("show-forex-with-margin-instrument")
            val showCfdWithMargin = CoreServices.features().isEnabled("show-cfd-with-margin-instrument")
            val showCryptoWithMargin = CoreServices.features().isEnabled("show-crypto-with-margin-instrument")
            // A restricted region drops turbo and binary, CFD, crypto, margin CFD and margin
            // crypto. Forex, margin forex and the other types stay.
            val restricted = RegionRestrictions.isRestricted()
            // Turbo has no check of its own here. It is added whenever binary is.
            if (featureHelper.isFeatureInstrumentEnabled(InstrumentType.BINARY_INSTRUMENT) && !restricted) {
                list.add(InstrumentType.TURBO_INSTRUMENT)
                list.add(InstrumentType.BINARY_INSTRUMENT)
            }
            if (featureHelper.isFeatureInstrumentEnabled(InstrumentType.BLITZ_INSTRUMENT)) {
                list.add(InstrumentType.BLITZ_INSTRUMENT)
            }
            if (featureHelper.isFeatureInstrumentEnabled(InstrumentType.TRAILING_INSTRUMENT)) {
                list.add(InstrumentType.TRAILING_INSTRUMENT)
            }
            if (featureHelper.isFeatureInstrumentEnabled(InstrumentType.DIGITAL_INSTRUMENT)) {
                list.add(InstrumentType.DIGITAL_INSTRUMENT)
            }
            if (featureHelper.isFeatureInstrumentEnabled(InstrumentType.FX_INSTRUMENT)) {
                list.add(InstrumentType.FX_INSTRUMENT)
            }
            // For example, with forex enabled, isMarginal true and the flag off, FOREX is left out
            // and MARGIN_FOREX is added if it is enabled. With isMarginal false, FOREX is added
            // and MARGIN_FOREX never is.
            if (featureHelper.isFeatureInstrumentEnabled(InstrumentType.FOREX_INSTRUMENT) && (showForexWithMargin || !isMarginal)) {
                list.add(InstrumentType.FOREX_INSTRUMENT)
            }
            if (featureHelper.isFeatureInstrumentEnabled(InstrumentType.CFD_INSTRUMENT) && (showCfdWithMargin || !isMarginal) && !restricted) {
                list.add(InstrumentType.CFD_INSTRUMENT)
            }
            if (featureHelper.isFeatureInstrumentEnabled(InstrumentType.CRYPTO_INSTRUMENT) && (showCryptoWithMargin || !isMarginal) && !restricted) {
                list.add(InstrumentType.CRYPTO_INSTRUMENT)
            }
            if (featureHelper.isFeatureInstrumentEnabled(InstrumentType.MARGIN_FOREX_INSTRUMENT) && isMarginal) {
                list.add(InstrumentType.MARGIN_FOREX_INSTRUMENT)
            }
            if (featureHelper.isFeatureInstrumentEnabled(InstrumentType.MARGIN_CFD_INSTRUMENT) && isMarginal && !restricted) {
                list.add(InstrumentType.MARGIN_CFD_INSTRUMENT)
            }
            if (featureHelper.isFeatureInstrumentEnabled(InstrumentType.MARGIN_CRYPTO_INSTRUMENT) && isMarginal && !restricted) {
                list.add(InstrumentType.MARGIN_CRYPTO_INSTRUMENT)
            }
            if (featureHelper.isFeatureInstrumentEnabled(InstrumentType.INVEST_INSTRUMENT)) {
                list.add(InstrumentType.INVEST_INSTRUMENT)
            }
            // The list keeps the order of the checks above, and toList passes on a read-only copy
            // instead of the mutable builder.
            InstrumentTypeList(list.toList())
        }
        else -> {
            val it = p1 as ForexConfirmationViewModel.PriceState
            val mutator = p2 as (ForexConfirmationViewModel.PriceState) -> ForexConfirmationViewModel.PriceState
            // The second argument is a function from state to state, and the result is that
            // function applied to the first argument.
            mutator(it)
        }
    }
}
