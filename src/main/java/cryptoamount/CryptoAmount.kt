package cryptoamount

/** An amount in a crypto currency, as the user typed it or as converted from fiat. */
data class CryptoAmount(val value: Double)
