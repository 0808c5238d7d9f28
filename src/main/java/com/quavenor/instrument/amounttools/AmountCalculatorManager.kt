package com.quavenor.instrument.amounttools

/** The amount control under the name the amount calculator gives it: [AmountControl]. */
typealias AmountCalculatorManager = AmountControl
