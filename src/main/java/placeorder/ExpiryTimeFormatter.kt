package placeorder

import com.quavenor.core.util.TimeFormatter
import java.util.Locale
import org.threeten.bp.format.DateTimeFormatterBuilder

class ExpiryTimeFormatter(
    val timeFormatter: TimeFormatter
) : ExpiryFormatter {
    /** The form a preset's wiring builds: the preset's expiry times in the app's [TimeFormatter]. */
    constructor(presetViewItem: com.quavenor.core.util.PresetViewItem) : this(TimeFormatter)

    init {
        // The English locale keeps month abbreviations independent of the device language.
        DateTimeFormatterBuilder()
            .appendPattern("dd MMM ‘’yy HH:mm")
            .toFormatter(Locale.ENGLISH)
    }
}
