/*
 * Declares a class with no members that implements Marker.
 */
package app.cards.verify

import app.common.Marker

class EmptyPayload : Marker
