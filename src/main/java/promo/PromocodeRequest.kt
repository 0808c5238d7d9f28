package promo

/** A request to apply the promocode [code]. */
data class PromocodeRequest(val code: String)
