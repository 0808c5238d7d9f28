/*
 * Boolean holder built on ValueHolder, exposed as a BooleanEventProvider.
 */
package app.instrument.bind

import app.contracts.BooleanEventProvider

class BooleanLiveEvent : ValueHolder<Boolean>(), BooleanEventProvider
