package app.withdrawal.restriction

/** What keeps the user from withdrawing now, shown above the method list; [None] when nothing does. */
interface WithdrawalRestriction {

    /** Nothing keeps the user from withdrawing. */
    object None : WithdrawalRestriction
}
