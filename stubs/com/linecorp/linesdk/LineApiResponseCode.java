// Stand-in for com.linecorp.linesdk.LineApiResponseCode (LINE SDK for Android, not served here): how a call ended, written from the app's calls.
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS
}
