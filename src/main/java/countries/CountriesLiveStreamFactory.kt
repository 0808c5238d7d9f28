package countries

/** A function that the dispatching adapters call through invoke. */
interface CountriesLiveStreamFactory : (Any?) -> Any
