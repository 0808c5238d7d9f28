package portfolioitems

/** A portfolio list row that sums up one asset group (invested, profit, balance or payout); none of its members is read. */
interface GroupSummaryItem
