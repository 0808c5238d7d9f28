// Stand-in for the Facebook SDK's error report record: a message stamped with the time it was made.
package com.facebook.internal.instrument.errorreport;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorReportData {
    private final String errorMessage;
    private final Long timestamp;
    private final String filename;

    public ErrorReportData(String message) {
        this.timestamp = System.currentTimeMillis() / 1000;
        this.errorMessage = message;
        this.filename = "error_log_" + timestamp + ".json";
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getFilename() {
        return filename;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("timestamp", timestamp);
            json.put("error_message", errorMessage);
        } catch (JSONException e) {
            return "";
        }
        return json.toString();
    }
}
