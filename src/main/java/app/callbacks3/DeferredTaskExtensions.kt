package app.callbacks3

import auth.ServerClock
import com.quavenor.core.connect.http.HttpClient
import com.quavenor.dialog.trailingoption.version2.TrailingNewEducationViewModel
import com.quavenor.service.WebSocketHandler
import navigation.LiveDataHolder

/**
 * The server time of the charts, as the chart callbacks make it from the socket, the request
 * handler and the schedulers: the app's one [ServerClock], which they keep in sync.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun ChartData(webSocket: WebSocketHandler, requestHandler: HttpClient, schedulers: Any?): auth.ChartData = ServerClock

/** The navigation of the trailing education screen: its [TrailingNewEducationViewModel.navigationUseCase]. */
val TrailingNewEducationViewModel.navigation: LiveDataHolder<*>
    get() = navigationUseCase
