/*
 * Wraps a constructor fragment; the view model provider reads it.
 */
package deposit.constructor.property

import com.quavenor.deposit.dark.constructor.ConstructorDarkFragment

class FragmentHolder(val fragment: ConstructorDarkFragment)
