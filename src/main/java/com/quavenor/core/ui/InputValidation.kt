package com.quavenor.core.ui

import com.google.android.material.textfield.TextInputLayout

/** Ties a text field's error to its input, as [ViewUtils] does: typing clears the error. */
object InputValidation {
    @JvmField val DEFAULT_VALIDATOR = ViewUtils.defaultValidator
    @JvmField val checkRule = ViewUtils.defaultCheck
    @JvmField val defaultRule = ViewUtils.defaultRule
    @JvmField val listenRule = ViewUtils.inputListener

    @JvmStatic fun validate(layout: TextInputLayout, rule: ViewUtils.InputErrorRule) = ViewUtils.validate(layout, rule)
}

/** Ties a text field's error to its input, as [ViewUtils] does: typing clears the error. */
object TextInputValidation {
    @JvmField val DEFAULT_RULE = ViewUtils.DEFAULT_RULE
    @JvmField val defaultRule = ViewUtils.defaultRule

    @JvmStatic fun validate(layout: TextInputLayout, rule: ViewUtils.InputErrorRule) = ViewUtils.validate(layout, rule)
}
