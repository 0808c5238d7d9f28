package forms

/** The form's field with the text typed into it: the withdrawal form's [form.InputField]. */
typealias FormField = form.InputField
