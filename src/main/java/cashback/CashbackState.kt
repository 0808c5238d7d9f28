package cashback

/**
 * The user's cashback as its screens show it: whether it is offered ([isAvailable]) and the three
 * values the welcome texts quote (the percent back, the least deposit, the most paid back); null
 * while one is unknown. A state that knows none of them keeps the defaults.
 */
interface CashbackState {
    val isAvailable: Boolean
        get() = false

    val firstValue: String?
        get() = null

    val secondValue: String?
        get() = null

    val thirdValue: String?
        get() = null
}
