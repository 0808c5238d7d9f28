package app.suggestions

import android.widget.EditText

/** The email input whose text, focus and keyboard state go to the domain suggestions. */
class ZaldaLiaHolder(@JvmField val emailInput: EditText)
