package failures

/** The dispatch callback that these callers name FailureCallback: its kinds are those of app.callbacks3.ResultHandler2 (kind 2 takes the failed risk-warning request of the questionnaire step). */
typealias FailureCallback = app.callbacks3.ResultHandler2
