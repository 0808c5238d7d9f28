package app.net

/** The request URL builder under the name the events request uses. */
typealias RequestUrls = app.http.RequestUrls
