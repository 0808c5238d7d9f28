package wallet

/** The wallet's settings. */
interface WalletSettings
