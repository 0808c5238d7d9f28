package app.cashback.welcome

/**
 * The texts of the cashback welcome page, each null when the server gives none: the title, the
 * three steps with the descriptions of the second and third, and the three buttons' labels.
 */
data class WelcomeContent(
    val title: String?,
    val step1: String?,
    val step2: String?,
    val description2: String?,
    val step3: String?,
    val description3: String?,
    val faqButton: String?,
    val returnToDepositButton: String?,
    val termsButton: String?,
)
