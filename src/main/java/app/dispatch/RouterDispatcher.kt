package app.dispatch

/** The dispatch callback that the router names RouterDispatcher: its kinds are those of app.callbacks6.ActionHandler (kind 13 shows the selected-status popup through the router). */
typealias RouterDispatcher = app.callbacks6.ActionHandler
