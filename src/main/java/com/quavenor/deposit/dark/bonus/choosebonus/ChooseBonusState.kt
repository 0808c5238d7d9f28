package com.quavenor.deposit.dark.bonus.choosebonus

/**
 * A state of the deposit bonus choice as the bonus flow posts it to [ChooseBonusViewModel.state];
 * none of its members is read by the screen's callbacks.
 */
open class ChooseBonusState
