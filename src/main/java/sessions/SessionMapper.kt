package sessions

import providers.InstanceProvider

/** Maps the session for the position source. */
class SessionMapper(val settings: InstanceProvider<*>, val kind: Int)
