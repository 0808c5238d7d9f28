package com.quavenor.zenmerio.model.indicator

/**
 * An indicator the user added from a script: the file name it is saved under ([scriptName]) and
 * its source text ([script]), null while not loaded.
 */
class AdditionalScriptedIndicator(
    uid: String,
    name: String,
    val scriptName: String,
    val script: String?,
) : MetaIndicator(uid, name)
