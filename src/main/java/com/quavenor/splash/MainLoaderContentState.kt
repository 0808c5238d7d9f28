package com.quavenor.splash

/** What the main loader shows: the app starting, or the connection being lost. */
enum class MainLoaderContentState {
    APP_STARTING_LOADER,
    CONNECTION_LOST_LOADER,
}
