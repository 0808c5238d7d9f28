/*
 * Semantics block that sets the role to Button, so accessibility services announce the element as
 * a button.
 */
package com.quavenor.staking.transfer_money.ui.bottom_sheet.condition

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

val ButtonRoleSemantics: SemanticsPropertyReceiver.() -> Unit = { role = Role.Button }
