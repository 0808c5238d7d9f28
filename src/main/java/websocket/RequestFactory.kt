package websocket

/** Makes requests to the server ([busrequests.RequestFactory]), under the name these callers import. */
typealias RequestFactory = busrequests.RequestFactory
