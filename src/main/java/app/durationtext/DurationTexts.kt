package app.durationtext

import com.quavenor.core.LazyString

/**
 * The app's [LazyDurationFactory]: a span of [seconds] as days, hours and minutes ([DurationText],
 * or [PluralDurationText] for the long form). The texts' `seconds` is the part of the span that
 * those units show, so it is zero only for a span under a minute, which then shows its seconds
 * ([hasCount]) or the "less than a minute" text.
 */
object DurationTexts : LazyDurationFactory {

    override fun shortText(seconds: Long, hasCount: Boolean): LazyString {
        val s = maxOf(0L, seconds)
        return DurationText(s / 86_400, s % 86_400 / 3_600, s % 3_600 / 60, s - s % 60, hasCount, (s % 60).toInt())
    }

    override fun longText(seconds: Long, hasCount: Boolean): LazyString {
        val s = maxOf(0L, seconds)
        return PluralDurationText(s / 86_400, s % 86_400 / 3_600, s % 3_600 / 60, s - s % 60, hasCount, (s % 60).toInt())
    }
}
