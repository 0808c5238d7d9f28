package app.callbacks7

import com.quavenor.core.util.Optional

/** The buy panel's state: the description under its single buy button, empty when it has none. */
data class BuyPanelState(
    val singleBuyBtnDescription: Optional<String> = Optional.empty(),
)
