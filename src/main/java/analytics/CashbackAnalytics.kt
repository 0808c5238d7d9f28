package analytics

/** The analytics of the cashback screens, as the cashback asset selector's model takes them. */
interface CashbackAnalytics
