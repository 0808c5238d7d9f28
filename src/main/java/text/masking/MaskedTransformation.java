/*
 * A display transformation that hides all but the last four characters of text that is nine or
 * more characters long. Shorter text is shown unchanged.
 */
package text.masking;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Arrays;

public final class MaskedTransformation implements TransformationMethod {

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        if (source.length() >= 9) {
            // Show only the last four characters, padded at the front to keep the original length.
            StringBuilder result = new StringBuilder();

            result.append("••••").append(" ");
            result.append(source.subSequence(source.length() - 4, source.length()));
            // For a 12-character source, the builder holds 5 + 4 = 9 chars, so 3 NUL characters
            // are prepended. At exactly 9 characters, none are prepended.
            char[] zeroes = new char[source.length() - result.length()];
            Arrays.fill(zeroes, (char) 0);
            result.insert(0, zeroes);

            source = result.toString();
        }

        return source;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
