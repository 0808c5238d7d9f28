package app.tpsl

/** The pending order's [price] and [count] as the TP/SL panel shows them, already formatted. */
data class TpslPrices(val price: String, val count: String)
