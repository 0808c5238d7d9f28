package app.di

/** The client that a feature's requests to the server are sent through. */
interface RequestClient
