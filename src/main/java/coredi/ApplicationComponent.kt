package coredi

import android.content.Context
import app.popup.PopupRepository
import app.popup.PopupRepositoryImpl
import com.quavenor.fragment.rightpanel.trailing.AnalyticsHolder
import com.quavenor.trailing_options.data.TrailingOptionsAnalytics
import com.quavenor.trailing_options.data.TrailingOptionsAnalyticsImpl
import phoneconfirmation.ComponentHolder

/**
 * The application's component as a screen reaches it: the instruments of the signed-in client,
 * the popups and the trailing options' analytics.
 */
class ApplicationComponent(private val client: ComponentHolder.ClientComponent) {

    fun instruments(): ComponentHolder.InstrumentsComponent = client.instruments()

    fun popups(): PopupsComponent = PopupsComponent

    fun popupsImpl(): PopupsComponent = PopupsComponent

    fun trailingOptions(): TrailingOptionsComponent = TrailingOptionsComponent

    /** The app's popups: the repository that shows them. */
    object PopupsComponent {
        fun popupRepository(): PopupRepository = PopupRepositoryImpl.instance

        fun popupManager(): PopupRepository = PopupRepositoryImpl.instance
    }

    /** The trailing options' analytics, sent through the app's analytics that the trailing panel's [AnalyticsHolder] holds. */
    object TrailingOptionsComponent {
        private val analytics: TrailingOptionsAnalytics by lazy { TrailingOptionsAnalyticsImpl(AnalyticsHolder().analytics) }

        fun analytics(): TrailingOptionsAnalytics = analytics
    }
}

/** The component of the application that [context] belongs to. */
fun getApplicationComponent(context: Context): ApplicationComponent =
    ApplicationComponent(ComponentHolder.get(context))
