package account.deletion

/** Where the account deletion's steps come from. */
interface StepSource
