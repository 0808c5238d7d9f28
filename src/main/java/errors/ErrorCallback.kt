package errors

/** The dispatch callback that these callers name ErrorCallback: its kinds are those of app.callbacks4.EventMapper (kind 7 takes the failed failed-warning request of the questionnaire step). */
typealias ErrorCallback = app.callbacks4.EventMapper
