package bus

/** Makes requests to the server: the one that [busrequests.RequestFactory] describes. */
typealias RequestFactory = busrequests.RequestFactory
