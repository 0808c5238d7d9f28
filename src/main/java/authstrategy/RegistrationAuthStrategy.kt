package authstrategy

/** The sign-up page: keeps whether the terms are accepted and the country chosen. */
object RegistrationAuthStrategy : AuthStrategy {
    @Volatile
    var termsAccepted = false
        private set

    @Volatile
    var termsOpened = false
        private set

    @Volatile
    var countryId: Long? = null
        private set

    override fun onTermsChecked(checked: Boolean) {
        termsAccepted = checked
    }

    override fun onTermsClick() {
        termsOpened = true
    }

    override fun onCountrySelected(countryId: Long?) {
        this.countryId = countryId
    }
}
