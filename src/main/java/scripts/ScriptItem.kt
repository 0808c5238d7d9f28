package scripts

import com.quavenor.zenmerio.model.indicator.AdditionalScriptedIndicator

/** A row of the scripts list: one indicator the user added from a script, with its [title]. */
data class ScriptItem(val indicator: AdditionalScriptedIndicator, val title: String)
