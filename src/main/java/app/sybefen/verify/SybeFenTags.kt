/*
 * Holds a log tag for VerifyAuthViewModel, computed once and exposed as a static field.
 */
package app.sybefen.verify

import com.quavenor.welcome.sybefen.VerifyAuthViewModel
import ui.ClassExtensions

object SybeFenTags {
    @JvmField
    val tag: String = ClassExtensions.tagOf(VerifyAuthViewModel::class)
}
