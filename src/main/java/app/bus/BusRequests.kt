package app.bus

/** [busrequests.BusRequestFactory] under the name these callers import: makes the app's server requests by name. */
typealias BusRequests = busrequests.BusRequestFactory
