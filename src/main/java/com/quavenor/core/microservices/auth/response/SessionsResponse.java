package com.quavenor.core.microservices.auth.response;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/** The auth service's list of the user's signed-in sessions, through either method. */
public final class SessionsResponse {
    @SerializedName("sessions")
    private final List<Session> sessions;

    public SessionsResponse(List<Session> sessions) {
        this.sessions = sessions;
    }

    /** The sessions; empty when the answer carried none. */
    public List<Session> sessions() {
        return sessions != null ? sessions : Collections.<Session>emptyList();
    }

    public List<Session> getSessions() {
        return sessions();
    }
}
