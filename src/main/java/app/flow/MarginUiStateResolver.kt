/*
 * Maps four flags to a margin UI state; the order of the when checks sets their precedence.
 */
package app.flow

import com.quavenor.core.features.marginal.MarginTradingUi.State

class MarginUiStateResolver : (Boolean,Boolean,Boolean,Boolean) -> State {
    override fun invoke(isMarginal: Boolean, useSimpleUi: Boolean, useLegacy: Boolean, velroRexSimple: Boolean): State {
        return when {
            !isMarginal -> State.MARGIN_DISABLED
            // Once useSimpleUi is set, useLegacy is ignored; for example, (true, true, true,
            // false) gives MARGIN_ADVANCED_UI.
            useSimpleUi && velroRexSimple -> State.MARGIN_SIMPLE_UI
            useSimpleUi && !velroRexSimple -> State.MARGIN_ADVANCED_UI
            // Legacy applies only without simple UI: (true, false, true, true) gives
            // MARGIN_LEGACY.
            useLegacy -> State.MARGIN_LEGACY
            else -> State.MARGIN_ADVANCED_UI
        }
    }
}
