package com.quavenor.core.features.marginal

/** Which interface margin trading shows in (see app.flow.MarginUiStateResolver). */
interface MarginTradingUi {
    enum class State {
        /** Margin trading is off for the user. */
        MARGIN_DISABLED,
        MARGIN_SIMPLE_UI,
        MARGIN_ADVANCED_UI,
        MARGIN_LEGACY,
    }
}
