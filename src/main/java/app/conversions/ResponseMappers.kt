package app.conversions

/** Reads what a request's answer carries, by kind: [app.functions.ResponseMappers]. */
typealias ResponseMappers = app.functions.ResponseMappers
