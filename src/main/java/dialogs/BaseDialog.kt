package dialogs

/** A dialog with a form: whether a request of it runs ([isBusy]) and the check of what was typed ([validate]). */
interface BaseDialog {
    fun isBusy(): Boolean

    /** Whether the form's input may be sent. */
    fun validate(): Boolean
}
