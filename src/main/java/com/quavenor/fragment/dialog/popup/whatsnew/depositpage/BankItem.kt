package com.quavenor.fragment.dialog.popup.whatsnew.depositpage

import com.quavenor.core.InitSelectOption

/**
 * A bank offered on the deposit page popup: its [name] and the deposit [paymentMethod] that it
 * opens. A popup's "banks" parameter is a JSON [List] of these.
 */
data class BankItem(
    val name: String?,
    val paymentMethod: InitSelectOption?,
) {
    /** The banks of a popup, as the JSON of its "banks" parameter is read. */
    class List : ArrayList<BankItem>()
}
