// Stand-in for a shrunk class of the LINE SDK for Android (not served here): the JSON forms of the OpenChat requests
// and answers, written from the app's calls.
package fo;

import java.util.Map;

public final class i {
    private i() {
    }

    /** Reads the body of an answer. */
    public interface Parser {
        Object parse(String body);
    }

    /** The parser of an answer with no content. */
    public static final Parser d = body -> null;

    /** The request data as a JSON object of its fields. */
    public static String a(eo.d data) {
        StringBuilder json = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, String> entry : data.values.entrySet()) {
            if (!first) json.append(',');
            first = false;
            json.append(quote(entry.getKey())).append(':').append(quote(entry.getValue()));
        }
        return json.append('}').toString();
    }

    private static String quote(String value) {
        if (value == null) return "null";
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
