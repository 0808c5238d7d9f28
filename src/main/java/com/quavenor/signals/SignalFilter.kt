package com.quavenor.signals

/** Which signals the signals screen lists: all of them, or those of binary or digital options. */
enum class SignalFilter {
    ALL,
    BINARY,
    DIGITAL,
    ;

    companion object {
        /** The filter of the signals of type 1 ([BINARY]), under the name the filter window gives it: price gaps. */
        @JvmField
        val GAP: SignalFilter = BINARY

        /** The filter of the signals of type 2 ([DIGITAL]), under the name the filter window gives it: sharp jumps. */
        @JvmField
        val SHARP_JUMP: SignalFilter = DIGITAL
    }
}
