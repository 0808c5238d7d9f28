package api

/** The client of the app's HTTP API. */
interface ApiClient
