package com.quavenor.bririlix.data

/** Why the photos of a card were declined. */
enum class DeclineReason {
    CARD_IS_NOT_SIGNED,
    THERE_IS_NO_BACKSIDE,
    NO_FRONT_SIDE,
    BLACK_AND_WHITE_COPY,
    WRONG_CARD,
    COPY_IS_BLURRY,
    INFO_IS_HIDDEN,
    OTHER,
}
