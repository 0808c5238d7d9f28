package welcomehost

/** A welcome screen that its host can press on the user's behalf (its main action). */
interface WelcomeScreenHost {
    fun performClick()
}
