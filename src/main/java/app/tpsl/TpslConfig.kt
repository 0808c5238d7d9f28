package app.tpsl

/**
 * The margin state under the name these callers import: the state mapper's kind 13 pairs it with
 * whether its TP/SL may be edited (app.flow.StreamMapper builds that mapper with a MarginState).
 */
typealias TpslConfig = margin.MarginState
