package app.strings

/** [first], [second] and [third] one after another, as string templates join them (null reads "null"). */
fun joinThree(first: Any?, second: Any?, third: Any?): String =
    StringBuilder().append(first).append(second).append(third).toString()
