package transfer.money

/** Where the money transfer screen keeps what it loads. */
interface TransferRepository
