package authstrategy

/** The login page asks for neither terms nor a country, so it keeps nothing. */
object LoginAuthStrategy : AuthStrategy {
    override fun onTermsChecked(checked: Boolean) = Unit
    override fun onTermsClick() = Unit
    override fun onCountrySelected(countryId: Long?) = Unit
}
