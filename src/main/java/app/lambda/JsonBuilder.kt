package app.lambda

/** The JSON builder under the name these callers import. */
typealias JsonBuilder = com.quavenor.core.util.JsonBuilder
