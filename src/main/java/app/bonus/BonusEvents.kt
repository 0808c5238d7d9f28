package app.bonus

/** The deposit bonus events that analytics hears about. */
interface BonusEvents {
    fun sendHintShow()
    fun sendShowFaq()
    fun sendFaqQuestion(questionIndex: Int)
    fun sendGotoFaq()
    fun sendCancelRequest()
    fun sendApply(percent: Int)
    fun sendApplied()
    fun sendAddBonus()
    fun sendZeroBalance()
    fun sendDepositError()
    fun sendTtlReached()
    fun sendTurnoverReached()

    /** The failed-bonus screen was shown; no event of its own by default. */
    fun onShown() {}
}
