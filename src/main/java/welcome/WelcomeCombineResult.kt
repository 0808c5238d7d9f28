package welcome

/** What the combined welcome screen (sign-in and sign-up) hands back; [code] says how it ended. */
class WelcomeCombineResult(val code: Int)
