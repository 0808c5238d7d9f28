package app.pendingdeps

/** What the option pending orders feature's minimum profit screen takes from the host app; none of its members is read. */
interface MinProfitDependencies
