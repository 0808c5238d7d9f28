package coreui

/** The soft keyboard helpers under the name these callers import. */
typealias KeyboardUtils = com.quavenor.core.util.KeyboardUtils
