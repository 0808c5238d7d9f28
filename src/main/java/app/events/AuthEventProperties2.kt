package app.events

/** The properties of a sign-in analytics event, under the name the sign-in callbacks import: [params.EventParams]. */
typealias AuthEventProperties2 = params.EventParams
