package counters

/** The dispatch callback that these callers name RetryCounter: its kinds are those of app.callbacks4.ActionFunction (kinds from 11 up count a failure in the counter it holds and retry until the third). */
typealias RetryCounter = app.callbacks4.ActionFunction
