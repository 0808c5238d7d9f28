package formatting

import java.util.regex.Pattern

/** Patterns shared by the list formatters (the same as app.util.PatternConstants). */
object PatternConstants {
    /** A plain decimal number, such as a strike price: digits with an optional fraction. */
    @JvmField
    val pattern: Pattern = app.util.PatternConstants.pattern
}
