package com.quavenor.islamic.data

/** Whether the user's account runs as an islamic (swap-free) account. */
enum class IslamicAccountStatus {
    ENABLED,
    DISABLED,
}
