package injection

import android.content.Context
import com.quavenor.hor.app.IQHorApplication
import components.CoreComponent2

/** The app's components as a screen's hand-wired component reaches them from a [Context] of the app. */
class ComponentProvider(@JvmField val application: IQHorApplication) {

    /** The application-wide objects (made when the app starts). */
    fun coreComponent(): CoreComponent2 = application.coreComponent

    companion object {
        /** The components of the application that [context] belongs to. */
        @JvmStatic
        fun from(context: Context): ComponentProvider =
            ComponentProvider(context.applicationContext as IQHorApplication)
    }
}
