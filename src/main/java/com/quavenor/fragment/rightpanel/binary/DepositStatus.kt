package com.quavenor.fragment.rightpanel.binary

/** Where the user stands with deposits: about to make the first one, or has made deposits already. */
enum class DepositStatus {
    FIRST_DEPOSIT,
    HAD_DEPOSITS,
}
