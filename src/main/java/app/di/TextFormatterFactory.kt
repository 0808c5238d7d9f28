/*
 * Supplies a new TextFormatter on every get(), built with no arguments.
 */
package app.di

import com.quavenor.core.util.TextFormatter
import providers.InstanceProvider

/** Makes the [TextFormatter]. */
class TextFormatterFactory : InstanceProvider<TextFormatter> {
    override fun get(): TextFormatter = TextFormatter()
}
