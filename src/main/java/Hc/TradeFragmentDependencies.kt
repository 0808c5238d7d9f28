package Hc

/** What the trade screen's deeplink handler is made with, from the trade screen's component. */
interface TradeFragmentDependencies
