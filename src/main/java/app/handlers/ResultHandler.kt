package app.handlers

/**
 * The function that the dispatching adapters call through invoke: first-commit
 * [app.trading.option.ResultHandler], the one their callers hand them (PositionsStreamProvider's
 * [app.functions3.ConfirmationDispatcher] kind 1).
 */
internal typealias ResultHandler = app.trading.option.ResultHandler
