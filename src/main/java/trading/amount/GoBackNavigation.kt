/*
 * One-method contract that AmountInputViewModel calls on click to return to the previous screen.
 */
package trading.amount

internal interface GoBackNavigation {
    fun goBack()
}
