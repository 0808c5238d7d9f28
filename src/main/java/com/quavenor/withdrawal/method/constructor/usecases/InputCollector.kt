/*
 * Declares how an input field's value is gathered into the HashMap given to collect. The text
 * factory builds a FormFieldCollector from a field name, and amount builds an
 * AmountInputCollector.
 */
package com.quavenor.withdrawal.method.constructor.usecases

import app.dispatch.FormFieldCollector
import collectors.AmountInputCollector
import form.InputField

interface InputCollector {

    fun collect(field: InputField, values: HashMap<Any, Any>)

    companion object {

        fun text(fieldName: String): InputCollector =
            FormFieldCollector(
                fieldName,
                16
            )

        fun amount(): InputCollector =
            AmountInputCollector()

    }

}
