package translations

/**
 * The texts of the deposit forms that the server sends (field titles, hints, errors). They come
 * in the user's language already, so a text is shown as sent; a missing one is empty.
 */
class DepositTranslations {
    fun translate(text: String?): String = text.orEmpty()
}
