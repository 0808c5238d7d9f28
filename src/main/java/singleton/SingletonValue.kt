package singleton

/** A value the app component keeps once. */
class SingletonValue
