/*
 * Declares an empty class whose only role is implementing Marker.
 */
package app.verify

import app.marker.Marker

class VerifyMarker : Marker
