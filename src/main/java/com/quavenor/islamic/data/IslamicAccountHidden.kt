package com.quavenor.islamic.data

/** The islamic account prompts the user has already seen, which stay hidden from then on. */
enum class IslamicAccountHidden {
    HINT,
    POPUP,
}
