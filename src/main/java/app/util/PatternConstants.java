package app.util;

import java.util.regex.Pattern;

/** Patterns shared by the list formatters. */
public final class PatternConstants {
    /** A plain decimal number, such as a strike price: digits with an optional fraction. */
    public static final Pattern pattern = Pattern.compile("-?\\d+(\\.\\d+)?");

    private PatternConstants() {
    }
}
