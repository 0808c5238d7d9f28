// Stand-in for Jetpack Compose's Android accessibility delegate (androidx.compose.ui:ui on Android):
// the desktop Compose jars have no such class. Only the shrunk build's static callback `b` is called.
package androidx.compose.ui.platform

/** Sends no accessibility events: no Android Compose host view stands behind it here. */
class AndroidComposeViewAccessibilityDelegateCompat {

    companion object {
        /** The delegate's posted "send semantics changes" callback: there is nothing to send. */
        @JvmStatic
        fun b(delegate: AndroidComposeViewAccessibilityDelegateCompat) {
        }
    }
}
