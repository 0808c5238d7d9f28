package welcome

/** The texts of the cashback welcome popup, each as resolved for the user's cashback. */
data class WelcomeTexts(
    val barTitle: String,
    val contentTitle: String,
    val stepOne: String,
    val stepTwo: String,
    val descriptionTwo: String,
    val stepThree: String,
    val descriptionThree: String,
    val faqButton: String,
    val depositButton: String,
    val termsButton: String,
)
