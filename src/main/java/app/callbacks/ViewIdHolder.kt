/*
 * Holds a ViewIdSource, exposed to Java callers as a plain field.
 */
package app.callbacks

import viewid.ViewIdSource

class ViewIdHolder(@JvmField val viewIdProvider: ViewIdSource)
