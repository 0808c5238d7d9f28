// Stand-in for Jetpack Compose's Android text input service (androidx.compose.ui:ui on Android): the
// desktop Compose jars have no such class. Only the shrunk build's static callback `a` is called.
package androidx.compose.ui.text.input

/** Talks to no input method. */
class TextInputServiceAndroid {

    companion object {
        /** The service's posted "restart input" callback: no input session is open to restart. */
        @JvmStatic
        fun a(service: TextInputServiceAndroid) {
        }
    }
}
