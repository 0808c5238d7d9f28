package app.handlers

/** The dispatch callback that the router names PopupActionHandler: its kinds are those of app.viewutils.LambdaDispatcher (kind 16 shows the trading-restricted popup through the router). */
typealias PopupActionHandler = app.viewutils.LambdaDispatcher
