package ext

/** The JSON helpers under the name these callers import. */
typealias JsonUtils = com.quavenor.core.util.JsonUtils
