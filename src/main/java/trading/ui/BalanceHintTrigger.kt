/*
 * Contract for code that decides whether to show a balance hint.
 */
package trading.ui

interface BalanceHintTrigger {
    fun check()
}
