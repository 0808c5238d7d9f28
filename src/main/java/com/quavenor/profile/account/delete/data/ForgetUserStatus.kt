package com.quavenor.profile.account.delete.data

/** Where the user's request to delete the account stands. */
enum class ForgetUserStatus {
    /** No deletion was requested. */
    NONE,

    /** The deletion was requested and waits for its date. */
    WAITING,
}
