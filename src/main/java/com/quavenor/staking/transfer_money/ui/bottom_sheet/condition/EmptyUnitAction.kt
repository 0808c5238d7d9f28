/*
 * No-op callback for parameters that require an action but need none.
 */
package com.quavenor.staking.transfer_money.ui.bottom_sheet.condition

val EmptyUnitAction: () -> Unit = { }
