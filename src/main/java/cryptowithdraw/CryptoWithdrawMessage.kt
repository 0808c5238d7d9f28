package cryptowithdraw

/** The note shown for a crypto one-click withdrawal: the [text] naming its address and the method's [description]. */
data class CryptoWithdrawMessage(val text: String, val description: String)
