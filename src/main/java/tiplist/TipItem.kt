package tiplist

import com.quavenor.tips.margin.Tip

/** A row of a list of tips: its [text] and the [tip] its info icon shows (null: no tip). */
data class TipItem(val text: CharSequence, val tip: Tip?)
