package com.quavenor.deposit.dark.perform

/** The deposit amount's helper-text use case, under the name the limit-text mapper casts it to. */
typealias AmountLimitTextProvider = AmountLimitHelperTextUseCaseImpl
