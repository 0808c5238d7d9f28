package app.forex

/** The calendar's page that its list shows (the view model's state), as CaseDispatchHandler kind 7 publishes it. */
interface CalendarPage
