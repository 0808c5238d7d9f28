package repositories

/** Makes the app's requests. */
interface RequestFactory
