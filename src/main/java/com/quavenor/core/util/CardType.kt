package com.quavenor.core.util

/** The payment system of a card, as told by its number. */
enum class CardType {
    Visa,
    Master,
    Other,
}
