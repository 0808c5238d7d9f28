package com.quavenor.portfolio.provider.closed

/** [app.reducers.ReducerAdapter] under the name these callers import: the same class. */
typealias ReducerAdapter = app.reducers.ReducerAdapter
