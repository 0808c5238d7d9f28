package updates

/** The list stream's reducer under the name these callers import: app.reducers.ListReducer. */
typealias ListReducer = app.reducers.ListReducer
