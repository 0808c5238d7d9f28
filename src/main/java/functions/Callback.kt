package functions

/** Work run on a user's action, such as a click on a dialog's button. */
interface Callback : () -> Unit
