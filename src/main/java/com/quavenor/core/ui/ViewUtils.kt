/*
 * Ties a text field's error to what the user types. Every public entry point below hands its
 * arguments to the one private bind, so they all act the same, and the rule passed in decides
 * whether anything is attached. With a clearing rule, a text watcher on the layout's edit text
 * removes the shown error at the next change of text. With keepErrorMode nothing is attached, and
 * the error stays until code sets it again.
 */
package com.quavenor.core.ui

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Ties a text field's error to its input: once bound, typing in the field clears the error shown
 * under it, unless the rule keeps errors until they are set again.
 */
object ViewUtils {

    /** How a bound field treats its error when the user types. */
    class InputErrorRule internal constructor(val clearsOnInput: Boolean)

    /**
     * Every rule from here to requiredValidator is built with true. They differ only as separate
     * objects, and bind reads nothing but clearsOnInput, so any of them gives the same result.
     */
    @JvmField val DEFAULT_CHECK = InputErrorRule(true)
    @JvmField val DEFAULT_ERROR_MAPPER = InputErrorRule(true)
    @JvmField val DEFAULT_RULE = InputErrorRule(true)
    @JvmField val DEFAULT_VALIDATION = InputErrorRule(true)
    @JvmField val DEFAULT_VALIDATOR = InputErrorRule(true)
    @JvmField val StartLeft = InputErrorRule(true)
    @JvmField val anyInput = InputErrorRule(true)
    @JvmField val checkErrorMode = InputErrorRule(true)
    @JvmField val clearErrorMode = InputErrorRule(true)
    @JvmField val defaultCheck = InputErrorRule(true)
    @JvmField val defaultErrorListener = InputErrorRule(true)
    @JvmField val defaultInputCheck = InputErrorRule(true)
    @JvmField val defaultInputRule = InputErrorRule(true)
    @JvmField val defaultRule = InputErrorRule(true)
    @JvmField val defaultValidator = InputErrorRule(true)
    @JvmField val inputChecker = InputErrorRule(true)
    @JvmField val inputListener = InputErrorRule(true)
    @JvmField val requiredValidator = InputErrorRule(true)

    /** Leaves the error in place while the user types. */
    @JvmField val keepErrorMode = InputErrorRule(false)

    /**
     * Each call adds one more watcher to the field, and nothing here ever removes one.
     */
    private fun bind(layout: TextInputLayout, rule: InputErrorRule) {
        /**
         * A keeping rule returns before any watcher exists, so its errors survive typing.
         */
        if (!rule.clearsOnInput) return
        /**
         * A layout without an edit text gets no watcher, and the call does nothing.
         */
        layout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // The error is written only when one is shown, so typing into a field with no
                // error changes nothing. A setText from code also fires afterTextChanged, so it
                // clears the error too.
                if (layout.error != null) layout.error = null
            }
        })
    }

    /**
     * All twelve entry points forward to bind with the same arguments, so picking one name over
     * another never changes the behavior.
     */
    @JvmStatic fun bindErrorListener(layout: TextInputLayout, rule: InputErrorRule) = bind(layout, rule)
    @JvmStatic fun bindErrorState(layout: TextInputLayout, rule: InputErrorRule) = bind(layout, rule)
    @JvmStatic fun check(layout: TextInputLayout, rule: InputErrorRule) = bind(layout, rule)
    @JvmStatic fun checkInput(layout: TextInputLayout, rule: InputErrorRule) = bind(layout, rule)
    @JvmStatic fun checkInputForError(layout: TextInputLayout, rule: InputErrorRule) = bind(layout, rule)
    @JvmStatic fun inputChanges(layout: TextInputLayout, rule: InputErrorRule) = bind(layout, rule)
    @JvmStatic fun inputError(layout: TextInputLayout, rule: InputErrorRule) = bind(layout, rule)
    @JvmStatic fun listenInputForError(layout: TextInputLayout, rule: InputErrorRule) = bind(layout, rule)
    @JvmStatic fun observeError(layout: TextInputLayout, rule: InputErrorRule) = bind(layout, rule)
    @JvmStatic fun observeErrors(layout: TextInputLayout, rule: InputErrorRule) = bind(layout, rule)
    @JvmStatic fun validate(layout: TextInputLayout, rule: InputErrorRule) = bind(layout, rule)
    @JvmStatic fun validateInput(layout: TextInputLayout, rule: InputErrorRule) = bind(layout, rule)
}
