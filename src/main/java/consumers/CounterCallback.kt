package consumers

/** The dispatch callback that these callers name CounterCallback: its kinds are those of app.callbacks4.ReactiveDispatchFunction (kinds from 14 up reset the retry counter it holds). */
typealias CounterCallback = app.callbacks4.ReactiveDispatchFunction
