package app.accounts

/** The id of the signed-in user, as streams of account changes carry it. */
data class AccountIdValue(val id: Long)
