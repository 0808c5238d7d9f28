package components

import analytics.Analytics
import android.content.Context

/** The app's components as a screen reaches them from [context]. */
fun componentsOf(context: Context): ContextComponents = ContextComponents(context.applicationContext ?: context)

/** The components of the application that [context] belongs to. */
class ContextComponents(val context: Context) {
    fun coreComponent(): phoneconfirmation.CoreComponent = AppCoreComponent

    private object AppCoreComponent : phoneconfirmation.CoreComponent {
        override fun analyticsTracker(): Analytics = Analytics
    }
}
