package com.quavenor.tradinghistory.details

/** Handles a click on a closed position of the trading history; [clickAction] makes the screen the click opens. */
interface DetailsClickHandler {
    val clickAction: Any
}
