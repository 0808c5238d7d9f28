package callput

/**
 * Places the call and put deals of a deal panel. The trailing panel's helper only holds it; no
 * caller here asks it for anything yet.
 */
class CallPutInteractor
