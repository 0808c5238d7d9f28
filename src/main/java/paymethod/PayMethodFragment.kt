package paymethod

/** The deposit method screen ([app.ui.callbacks2.DepositMethodFragment]) under the name the one-click deposit imports. */
typealias PayMethodFragment = app.ui.callbacks2.DepositMethodFragment
