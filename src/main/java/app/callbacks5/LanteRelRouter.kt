/*
 * Wraps a LanteRelFactory in a class with no behaviour of its own.
 */
package app.callbacks5

import lanterel.LanteRelFactory

class LanteRelRouter(val lanteRelFactory: LanteRelFactory)
