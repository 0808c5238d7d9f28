package app.filters

/**
 * The filter of instrument events under the name the instrument streams use: [app.callbacks.ActionHandler]
 * (its kind 7 lets through only the changes of an instrument that the predicate it was made with accepts).
 */
typealias InstrumentPredicate = app.callbacks.ActionHandler
