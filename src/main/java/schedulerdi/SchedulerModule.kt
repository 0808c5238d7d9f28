package schedulerdi

/** The module that hands out the app's one [app.account.SchedulerProvider]. */
class SchedulerModule
