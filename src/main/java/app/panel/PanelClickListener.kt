package app.panel

/** What hears the clicks on the top panel's buttons, one method per button. */
interface PanelClickListener {
    fun onAccountsChangeClick()

    fun onAccountSelectorClick()

    fun onHiddenAutocallClick()

    fun onCardReverseClick()
}
