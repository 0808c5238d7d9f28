package com.quavenor.deposit.dark.perform.promocode.input

/**
 * The promocode field of the available-promocodes screen: the code typed while it is open
 * ([code]). Closing it ([close]) gives the code typed, trimmed, as its result.
 */
class PromocodeInput {

    /** The code typed so far. */
    var code: String = ""

    /** Whether the field is still open for typing. */
    var isOpen: Boolean = true
        private set

    /** Closes the field and gives the code typed in it, without surrounding spaces. */
    fun close(): String {
        isOpen = false
        return code.trim()
    }
}
