package com.quavenor.deposit.card

/** When the card payment screen shows the restriction on adding a card. */
object CardRestrictions {

    /**
     * The restriction block is shown when the restriction is switched on ([restrictionConfig])
     * and adding a card gave no error message: an error message takes its place.
     */
    @JvmStatic
    fun isVisible(restrictionConfig: Boolean, addCardErrorMessage: String?): Boolean =
        restrictionConfig && addCardErrorMessage.isNullOrEmpty()
}
