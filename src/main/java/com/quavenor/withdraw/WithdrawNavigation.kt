package com.quavenor.withdraw

/** [WithdrawNavigator], which finds the withdrawal flow a screen is shown in, under the name these callers import. */
typealias WithdrawNavigation = WithdrawNavigator
