package analytics.transfer

/** The analytics of the money transfer screen. */
interface TransferAnalytics
