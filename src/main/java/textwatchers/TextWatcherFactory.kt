package textwatchers

import android.telephony.PhoneNumberFormattingTextWatcher

/** The phone field's formatting watcher: formats the number as it is typed. */
class TextWatcherFactory : PhoneNumberFormattingTextWatcher()
