package app.components

import android.content.Context
import v3.AppComponent
import v3.AppComponentFactory

/** The app's component as a screen reaches it from its context: [AppComponentFactory]. */
object AppComponents {
    @JvmStatic
    fun from(context: Context): AppComponent = AppComponentFactory.get(context)
}
