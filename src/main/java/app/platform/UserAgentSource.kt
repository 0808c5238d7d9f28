package app.platform

/** Gives the user agent that the app's requests carry; the container hands out a provider of it. */
interface UserAgentSource
