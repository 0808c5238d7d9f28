/*
 * Builds styled text by putting a lowercased string resource into a template string and colouring
 * the inserted part. The template is formatted with the literal word placeholder, then split on
 * it. So a template giving "Tap placeholder to add" with the text "Gold" yields "Tap gold to add",
 * with "gold" in colour.
 */
package app.lambdas

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.quavenor.core.LazyString
import com.quavenor.core.util.SpannableBuilder

import java.util.ArrayDeque
import java.util.Locale

import locales.ResourcesLocale

class PlaceholderLazyString(val resId: Int) : LazyString {
    override fun resolve(resources: Resources): CharSequence {
        val locale: String = resources.getString(resId)

        // Lowercases with the locale of the resources, falling back to the default locale when
        // none is found.
        val loweredCaseLabel = locale.lowercase(ResourcesLocale.currentLocale(resources) ?: Locale.getDefault())
        val label: String = resources.getString(2132085157, "placeholder")
        // The template must contain the word once: with none, splitted[1] throws; with more, the
        // text after the second one is dropped.
        val splitted = label.split("placeholder")
        val build = SpannableStringBuilder()
        val q = ArrayDeque<SpannableBuilder.SpanEntry>()

        build.append(splitted[0])

        // Colour the text that goes in place of the placeholder
        q.addLast(
            SpannableBuilder.SpanEntry(
                build.length, ForegroundColorSpan(
                    resources.getColor(
                        2131101614
                    )
                )
            )
        )
        build.append(loweredCaseLabel)

        // INCLUSIVE_EXCLUSIVE spans from the recorded start to the current end, covering exactly
        // the inserted text.
        q.removeLast().run {
            build.setSpan(span, start, build.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        build.append(splitted[1])

        while (!q.isEmpty()) {
            q.removeLast().run {
                build.setSpan(span, start, build.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        return build
    }
}
