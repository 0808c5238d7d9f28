package placeorder

import com.quavenor.core.util.TimeFormatter
import java.util.Locale
import org.threeten.bp.format.DateTimeFormatterBuilder

class ExpiryTimeFormatter(
    val timeFormatter: TimeFormatter
) : ExpiryFormatter {
    init {
        // The English locale keeps month abbreviations independent of the device language.
        DateTimeFormatterBuilder()
            .appendPattern("dd MMM ‘’yy HH:mm")
            .toFormatter(Locale.ENGLISH)
    }
}
