package com.quavenor.bririlix.status.model

/** The side of a payment card that is photographed for its verification. */
enum class CardSide {
    FRONT,
    BACK,
}
