// Stand-in for com.linecorp.linesdk.openchat.OpenChatRoomInfo (LINE SDK for Android, not served here): a created open chat room, written from the app's calls.
package com.linecorp.linesdk.openchat;

public final class OpenChatRoomInfo {
    private final String roomId;
    private final String landingPageUrl;

    public OpenChatRoomInfo(String roomId, String landingPageUrl) {
        this.roomId = roomId;
        this.landingPageUrl = landingPageUrl;
    }
}
