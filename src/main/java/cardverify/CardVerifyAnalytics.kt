package cardverify

/** The card verification screens' analytics, handed to their view models. */
interface CardVerifyAnalytics
