package appcore

/** The core component as the chart callbacks take it: it hands out the app's request handler. */
interface CoreComponentImpl {
    /** The app's HTTP requests to its servers. */
    fun provideRequestHandler(): com.quavenor.core.connect.http.HttpClient = com.quavenor.core.connect.http.HttpClient
}
