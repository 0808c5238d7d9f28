package app.portfolio.callbacks;

import androidx.annotation.Nullable;
import app.toasts.Toast;

/** The toast the portfolio shows now; {@code null} when it shows none. */
public final class ToastUpdate {
    @Nullable
    public final Toast toast;

    public ToastUpdate(@Nullable Toast toast) {
        this.toast = toast;
    }
}
