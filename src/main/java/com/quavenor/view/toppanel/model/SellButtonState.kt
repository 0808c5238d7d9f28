package com.quavenor.view.toppanel.model

import app.portfolio.items.MarginPositionItem
import com.quavenor.core.microservices.trading.response.asset.Asset

/**
 * The state of a top panel's sell button for the positions it sums up: [HIDDEN] while there is no
 * position, [ENABLED] while a position can be sold now, [DISABLED] while none can (its asset does
 * not trade at the moment).
 */
enum class SellButtonState {
    HIDDEN,
    DISABLED,
    ENABLED;

    companion object {
        /**
         * The state of one button standing for the positions of [first] and [second]: hidden only
         * when both are, enabled when either is.
         */
        @JvmStatic
        fun combineStates(first: SellButtonState, second: SellButtonState): SellButtonState =
            if (first.ordinal >= second.ordinal) first else second

        /** The state of the sell button of [item]: enabled while its position is open and [asset] trades now. */
        @JvmStatic
        fun getButtonState(item: MarginPositionItem, asset: Asset): SellButtonState =
            if (!item.position.isClosed && asset.isEnabled(System.currentTimeMillis())) ENABLED else DISABLED
    }
}
