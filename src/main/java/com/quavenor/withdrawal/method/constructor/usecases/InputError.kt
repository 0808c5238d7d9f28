package com.quavenor.withdrawal.method.constructor.usecases

import app.dispatch.TaggedAdapter
import formatting.AmountFormat
import app.callbacks4.RegexInputValidator
import app.dispatch4.DelegatingAdapter
import errors.EmptyInputError
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodLimitsV2
import amount.AmountEmptyError

/**
 * Defines a way to validate that given input matches all requirements.
 *
 */
interface InputError {

    /**
     * Tests that input has an error.
     *
     * @param input - current input value
     * @return LazyString formatted error message if input does not meet requirement or null otherwise
     */
    fun errorFor(input: String): LazyString?

    companion object {

        // Combines several checks into one InputError.
        fun all(vararg errors: InputError): InputError =
            TaggedAdapter(errors, 17)

        fun regexpError(regex: Regex): InputError =
            RegexInputValidator(regex, 14)

        fun emptyFieldError(): InputError =
            EmptyInputError()

        // AmountEmptyError takes format before limits, the reverse of this factory's parameter
        // order.
        fun amountEmptyError(limits: PayoutCashboxMethodLimitsV2, format: AmountFormat): InputError =
            AmountEmptyError(
                format,
                limits
            )

        // Wraps the limits check from AmountInputError in a DelegatingAdapter, so callers get it
        // as an InputError and can pass it to all().
        fun amountLimits(limits: PayoutCashboxMethodLimitsV2, format: AmountFormat): InputError =
            DelegatingAdapter(
                AmountInputError.amountLimits(
                    limits = limits,
                    format = format
                ),
                17
            )

    }

}
