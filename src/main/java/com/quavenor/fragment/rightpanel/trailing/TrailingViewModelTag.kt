/*
 * Holds a tag derived from TrailingRightPanelViewModel's class and exposes it as a Java static
 * field.
 */
package com.quavenor.fragment.rightpanel.trailing

import app.lambda.DecimalConstants

object TrailingViewModelTag {
    @JvmField
    val tag: String = DecimalConstants.tagOf(TrailingRightPanelViewModel::class)
}
