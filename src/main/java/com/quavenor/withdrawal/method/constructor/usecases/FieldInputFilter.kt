package com.quavenor.withdrawal.method.constructor.usecases

import app.flow.CompositeFilter
import regexp.RegexpInputFilter
import validators.AmountPrecisionFilter
import validators.MaxLengthFilter

/**
 * Defines input filter for a given field, it narrows down amount of
 * characters what could be entered.
 *
 */
interface FieldInputFilter {

    /**
     * Checks that input meets a filter criteria.
     *
     * @param input - current field input
     * @return true if input is accepted by the filter; false otherwise
     */
    fun matches(input: String): Boolean

    /**
     * These factories hide the concrete filter types from callers. The second argument to
     * CompositeFilter and RegexpInputFilter is fixed here, not chosen by the caller.
     */
    companion object {

        fun all(vararg filters: FieldInputFilter): FieldInputFilter =
            CompositeFilter(filters, 20)

        fun regexp(regex: Regex): FieldInputFilter =
            RegexpInputFilter(regex, 23)

        fun maxLength(maxLength: Int): FieldInputFilter =
            MaxLengthFilter(maxLength)

        fun amountPrecision(precision: Int): FieldInputFilter =
            AmountPrecisionFilter(precision)

    }

}
