package com.quavenor.keyboard

/** What an amount keyboard edits: the value as typed so far. */
interface KeyboardModel {
    /** The value as typed so far. */
    fun currentValue(): String
}
