package C9

/** The dispatching callback under the name these callers import: app.mapping.ActionDispatcher. */
typealias ActionDispatcher = app.mapping.ActionDispatcher
