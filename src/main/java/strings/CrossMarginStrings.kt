package strings

/** The texts of the cross margin confirmation's title: with its switch on, and off. */
interface CrossMarginStrings {
    val enabledText: String
    val disabledText: String
}
