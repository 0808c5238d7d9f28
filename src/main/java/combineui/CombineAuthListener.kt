package combineui

/** Hears the controls of the sign-up and login pages that the pager shows. */
interface CombineAuthListener {
    fun onForgotPasswordClick()
    fun onTermsCheckedChange(checked: Boolean)
    fun onTermsClick()

    /** The page's own button: on the login page, the forgot-password link. */
    fun onButtonClick() = onForgotPasswordClick()
}
