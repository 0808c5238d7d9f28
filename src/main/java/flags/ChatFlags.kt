package flags

/**
 * The chat's restriction flag: its callers add the room filter that drops the CFD and crypto
 * instruments' rooms while it is on, which is the region restriction of a regulated account.
 */
typealias ChatFlags = app.regulation.RegionRestrictions
