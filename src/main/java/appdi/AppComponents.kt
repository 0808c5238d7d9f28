package appdi

import android.content.Context
import v3.AppComponent
import v3.AppComponentFactory

/** The app's component as the hand-wired screen components reach it from a context. */
object AppComponents {
    /** The component of the application that [context] belongs to ([AppComponentFactory.get]). */
    @JvmStatic
    fun get(context: Context): AppComponent = AppComponentFactory.get(context)
}
