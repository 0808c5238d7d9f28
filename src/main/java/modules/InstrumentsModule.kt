package modules

import auth.ChartData
import auth.LoadingState
import javax.inject.Provider

/** The providers of the instruments' dependencies that the app's component hands their managers' factories. */
object InstrumentsModule {
    interface ChartDataProvider : Provider<ChartData>

    interface LoadingStateProvider : Provider<LoadingState>

    /** The instrument services that an instrument manager is made with. */
    interface DependenciesProvider : Provider<app.callbacks4.InstrumentDependencies>
}
