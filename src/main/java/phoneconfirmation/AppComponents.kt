package phoneconfirmation

import android.content.Context
import com.quavenor.core.CoreApp
import features.FeaturesProvider

/** The app's dependencies as the screens reach them from a context. */
object AppComponents {
    fun get(context: Context): Dependencies = Dependencies

    object Dependencies {
        fun featuresProvider(): FeaturesProvider = CoreApp.features()
    }
}
