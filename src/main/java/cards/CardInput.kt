package cards

/**
 * A card as the user typed it into the card payment form: its [number], [expiry] ("MM/YY"), [cvv]
 * and [holder] name, one value per field the form has ([com.quavenor.deposit.card.CardFieldType]).
 */
data class CardInput(
    val number: String,
    val expiry: String,
    val cvv: String,
    val holder: String,
)
