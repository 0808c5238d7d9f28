package requests

/** The maker of the app's requests to the server under this package's name: busrequests.RequestFactory. */
typealias RequestFactory = busrequests.RequestFactory
