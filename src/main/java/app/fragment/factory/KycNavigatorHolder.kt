/*
 * Marker type that the KYC screens cast their navigator to when they post PoA upload navigation.
 */
package app.fragment.factory

import app.navigation.Marker

class KycNavigatorHolder : Marker
