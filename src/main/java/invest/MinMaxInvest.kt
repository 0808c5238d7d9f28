package invest

/** The least and the most that one deal may invest, in the balance's currency. */
data class MinMaxInvest(val min: Double, val max: Double)
