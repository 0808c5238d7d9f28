package com.quavenor.keyboard

/** The amount calculator's state under this package's name: [app.dialog.actions.AmountCalculatorState]. */
typealias AmountCalculatorState = app.dialog.actions.AmountCalculatorState
