package app.functions9

/**
 * The callback chosen by its id under the name the portfolio polling uses: [SwitchFunction3]
 * (FunctionAdapter2 runs it as one; from id 22 it subscribes to a portfolio subscription).
 */
typealias SelectionClosure1 = SwitchFunction3
