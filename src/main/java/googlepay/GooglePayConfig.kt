package googlepay

/**
 * What the Google Pay sheet offers: the payment methods and the card networks, each by its Google
 * Pay code (the keys) with a readable name.
 */
object GooglePayConfig {
    val allowedPaymentMethods: Map<Int, String> = linkedMapOf(1 to "CARD", 2 to "TOKENIZED_CARD")

    val allowedCardNetworks: Map<Int, String> = linkedMapOf(4 to "MASTERCARD", 5 to "VISA")
}
