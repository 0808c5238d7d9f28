package com.quavenor.keyboard.funds

/**
 * Defines suggestions groups to be displayed on keyboard.
 */
enum class Suggestions {

    /**
     * Contains last amount entered.
     */
    LAST_AMOUNT,

    /**
     * Contains list of amount presets.
     */
    PRESETS
}
