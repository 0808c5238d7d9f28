package alertsapi

/** What the app hands the price alerts' component ([alertsdi.AlertsDependencies]), as the component's wiring names it. */
interface AlertsDependencies : alertsdi.AlertsDependencies
