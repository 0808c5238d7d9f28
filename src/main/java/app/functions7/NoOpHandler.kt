/*
 * Stateless Marker implementation that adds no members of its own.
 */
package app.functions7

import handlers.Marker

class NoOpHandler : Marker
