package wallet

/** The requests about the user's wallet. */
interface WalletRequests
