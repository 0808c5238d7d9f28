/*
 * Passes the map-filling function straight to ProvidersMapFactory without adding behaviour.
 */
package onboarding

import viewmodelfactory.ProvidersMapFactory

class StableProvidersMapFactory(function: (MutableMap<Class<*>, Any>) -> Unit) : ProvidersMapFactory(function)
