package network

/** Gives the HTTP API clients that a service's requests are sent through (the app's Retrofit set-up). */
interface ApiProvider
