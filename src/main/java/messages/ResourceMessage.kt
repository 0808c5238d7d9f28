package messages

/** A message shown to the user from the string resource [textRes]; [kind] says how it is shown (0: plainly). */
data class ResourceMessage(val textRes: Int, val kind: Int)
