/*
 * Boolean holder built on ValueHolder, exposed as a BooleanFlagProvider.
 */
package app.instrument.bind

import app.contracts.BooleanFlagProvider

class BooleanFlagHolder : ValueHolder<Boolean>(), BooleanFlagProvider
