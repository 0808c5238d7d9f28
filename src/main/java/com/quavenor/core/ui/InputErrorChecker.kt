package com.quavenor.core.ui

import com.google.android.material.textfield.TextInputLayout

/**
 * Binds a text field's error to its input, as [ViewUtils] does: with either rule, typing in the
 * field clears the error shown under it.
 */
object InputErrorChecker {
    @JvmField val checkRule: ViewUtils.InputErrorRule = ViewUtils.checkErrorMode
    @JvmField val listenRule: ViewUtils.InputErrorRule = ViewUtils.inputListener

    @JvmStatic fun check(layout: TextInputLayout, rule: ViewUtils.InputErrorRule) = ViewUtils.check(layout, rule)
}
