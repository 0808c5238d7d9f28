package utils

/** The core helpers under the name these callers import. */
typealias CoreUtils = util.CoreUtils
