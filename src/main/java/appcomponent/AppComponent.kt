package appcomponent

/** The stores of the app component that the islamic repository is built from; each hands its object out on [get]. */
interface AppComponent {
    /** Hands out the user's balances. */
    interface PreferenceStore : dagger.internal.Provider<Any?>

    /** Hands out the app's feature flags. */
    interface ConfigStore : dagger.internal.Provider<Any?>

    /** Hands out the state of the connection to the server. */
    interface SettingsStore : dagger.internal.Provider<Any?>

    /** Hands out the server environment's configuration. */
    interface StorageStore : dagger.internal.Provider<Any?>
}
