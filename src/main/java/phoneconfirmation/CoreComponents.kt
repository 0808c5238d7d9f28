package phoneconfirmation

import android.content.Context
import app.callbacks4.InstrumentDependencies
import app.dispatch.AssetRepository
import assetsdi.AssetsComponent
import com.quavenor.instruments.InstrumentsInjector

/** The app's components as a screen reaches them from its context: the assets and the instruments. */
object CoreComponents {

    fun get(context: Context): Session = Session

    object Session {
        /** The assets part: the app's asset repository. */
        fun assetsComponent(): AssetsComponent = Assets

        /** The instrument services, from the instrument component made at startup. */
        fun instrumentDependencies(): InstrumentDependencies = InstrumentsInjector.Dependencies.component
    }

    private object Assets : AssetsComponent {
        override fun assetManager(): AssetRepository = AssetRepository
    }
}
