// Stand-in for androidx.viewbinding.ViewBinding (AndroidX View Binding), written from the app's calls:
// a binding of a layout's views, reached from its root view.
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    val root: View
}
