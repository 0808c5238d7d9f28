package com.quavenor.signals

/** Which signals the signals screen lists: all of them, or those of binary or digital options. */
enum class SignalFilter {
    ALL,
    BINARY,
    DIGITAL,
}
