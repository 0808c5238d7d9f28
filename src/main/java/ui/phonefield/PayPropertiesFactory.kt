/*
 * Turns a payment method's extra-parameter field descriptions into the PayProperty list the
 * deposit form is built from, through the PropertiesFactoryHolder entry point createProperties.
 * Each field's type picks one property class: select, boolean, phone or edit. Titles, hints and
 * error texts go through DepositTranslations. Hidden fields and unrecognised types produce no
 * property. The factory keeps no state beyond the translations object.
 */
package ui.phonefield

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.microservices.billing.response.extraparams.PropertyType
import com.quavenor.core.util.Assert
import com.quavenor.deposit.constructor.selector.SelectorItem
import com.quavenor.deposit.constructor.selector.SelectorItemType
import deposit.constructor.property.PayProperty
import deposit.constructor.property.PayPropertyBoolean
import deposit.constructor.property.PayPropertyEdit
import deposit.constructor.property.PayPropertyPhone
import deposit.constructor.property.PayPropertySelect
import deposit.constructor.factory.PropertiesFactoryHolder
import deposit.translations.DepositTranslations

class PayPropertiesFactory(
    val depositTranslations: DepositTranslations
) : PropertiesFactoryHolder {

    /**
     * Returns an empty list when the method has no extra params or no fields. Positions come from
     * each field's index in the original list, taken before nulls are filtered out, so skipped
     * fields leave gaps: fields [STRING, HIDDEN, BOOLEAN] give an edit at position 0 and a boolean
     * at position 2.
     */
    override fun createProperties(method: PaymentMethod): List<PayProperty> {
        return method.extraParams?.fields?.let { fields ->
            fields.mapIndexed { index, field ->
                when (field.type) {
                    PropertyType.ENUM_TYPE -> {
                        // Enum values are used untranslated, with the same toString text as both
                        // value and title. Every item's key is the field name, so the choice is
                        // reported under that name. A missing enum list gives a select with no
                        // items.
                        val listItems = field.enum?.map { amount ->
                            SelectorItem(
                                type = SelectorItemType.STRING,
                                key = field.name,
                                value = amount.toString(),
                                title = amount.toString()
                            )
                        }.orEmpty()

                        PayPropertySelect(
                            name = field.name,
                            type = field.type,
                            title = depositTranslations.translate(field.title),
                            hint = depositTranslations.translate(field.hint),
                            error = depositTranslations.translate(field.validationErrorMessage),
                            isRequired = field.required,
                            sort = index,
                            values = listItems
                        )
                    }
                    PropertyType.BOOLEAN -> {
                        PayPropertyBoolean(
                            name = field.name,
                            title = depositTranslations.translate(field.title),
                            hint = depositTranslations.translate(field.hint),
                            validationErrorMessage = depositTranslations.translate(field.validationErrorMessage),
                            required = field.required,
                            position = index
                        )
                    }
                    PropertyType.PHONE -> {
                        // The default value seeds the country code that PhoneFieldHolder reports
                        // as its value. A null default becomes an empty string, and null codes
                        // become empty.
                        PayPropertyPhone(
                            name = field.name,
                            title = depositTranslations.translate(field.title),
                            hint = depositTranslations.translate(field.hint),
                            validationErrorMessage = depositTranslations.translate(field.validationErrorMessage),
                            required = field.required,
                            position = index,
                            needVerify = field.needVerify,
                            isVerified = field.isVerified,
                            defaultValue = field.defaultValue.orEmpty(),
                            codes = field.codes.orEmpty()
                        )
                    }
                    // The three text-like types share one edit property, and the field type is not
                    // passed on. Any difference between them therefore has to come from regexp,
                    // min, max and mask.
                    PropertyType.STRING_TYPE,
                    PropertyType.INTEGER_TYPE,
                    PropertyType.DIGITS_TYPE -> {
                        val title = depositTranslations.translate(field.title)
                        // The placeholder is dropped when it already contains the translated
                        // title. For example, title "Card number" with placeholder "Card number,
                        // 16 digits" gives no placeholder, so the same text is not shown twice.
                        val placeholder = depositTranslations.translate(field.placeholder)
                        PayPropertyEdit(
                            name = field.name,
                            title = title,
                            hint = depositTranslations.translate(field.hint),
                            validationErrorMessage = depositTranslations.translate(field.validationErrorMessage),
                            required = field.required,
                            position = index,
                            placeholder = placeholder?.takeIf { !it.contains(title) },
                            regexp = field.regexp,
                            minLength = field.min,
                            maxLength = field.max,
                            mask = field.mask
                        )
                    }
                    PropertyType.SELECT_TYPE -> {
                        // Each entry of values is destructured into a key, stored as the item's
                        // value, and a label that is translated into the title. Because of the !!
                        // calls, a missing values list or a null translation throws here instead
                        // of producing a select.
                        val listItems = field.values!!.map { (key, value) ->
                            SelectorItem(
                                type = SelectorItemType.STRING,
                                key = field.name,
                                value = key,
                                title = depositTranslations.translate(value)!!
                            )
                        }

                        PayPropertySelect(
                            name = field.name,
                            type = field.type,
                            title = depositTranslations.translate(field.title),
                            hint = depositTranslations.translate(field.hint),
                            error = depositTranslations.translate(field.validationErrorMessage),
                            isRequired = field.required,
                            sort = index,
                            values = listItems
                        )
                    }
                    // Hidden fields get no property; the null is removed by filterNotNull below.
                    PropertyType.HIDDEN -> {
                        null
                    }
                    else -> {
                        // Unrecognised types are reported through Assert.fail. The branch then
                        // yields null, so such a field is left out of the list just like a hidden
                        // one.
                        Assert.fail("PayPropertiesFactory: Unexpected type: ${field.type}")
                        null
                    }
                }
            }.filterNotNull()
        }.orEmpty()
    }
}
