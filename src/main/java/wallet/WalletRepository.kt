package wallet

/** The user's wallet. */
interface WalletRepository
