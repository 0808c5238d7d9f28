package promocodeui

import com.quavenor.promocode.data.RemovePromocodeButtonState

/** A change of the promocode screen: the remove button's [state]; [kind] 0 is that button. */
data class PromocodeStateChange(val state: RemovePromocodeButtonState, val kind: Int)
