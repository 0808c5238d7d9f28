package transfer.money

/** The server requests of the money transfer screen. */
interface TransferRequests
