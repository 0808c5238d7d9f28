/*
 * Base for holders of editable text properties, typed to PayPropertyEdit.
 */
package deposit.constructor.property

import com.quavenor.deposit.dark.constructor.ConstructorDarkFragment

abstract class EditPropertyHolder(property: PayProperty, fragment: ConstructorDarkFragment) :
    PropertyViewHolder<PayPropertyEdit>(property, fragment)
