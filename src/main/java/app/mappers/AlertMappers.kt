package app.mappers

/**
 * The name the alerts repository uses for [app.dispatch.ActionDispatcher]: its case 10 turns an
 * alert change from the server into the event the alert lists take.
 */
typealias AlertMappers = app.dispatch.ActionDispatcher
