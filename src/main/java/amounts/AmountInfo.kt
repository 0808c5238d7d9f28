package amounts

/** The amount a deposit is made for, as its input shows it ([amount]). */
data class AmountInfo(val amount: AmountState)
