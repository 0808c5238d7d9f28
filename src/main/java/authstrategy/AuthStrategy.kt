package authstrategy

/** What the sign-up and login screen does with terms and country, by the page shown. */
interface AuthStrategy {
    fun onTermsChecked(checked: Boolean)
    fun onTermsClick()
    fun onCountrySelected(countryId: Long?)
}
