package app.mappers

/**
 * The mapping of instrument updates under the name the instrument streams use:
 * [app.trading.option.ResultHandler] (its kind 2 gives the updated CFD instrument), as
 * ResultMapper2 runs it.
 */
internal typealias ExpirationMapper = app.trading.option.ResultHandler
