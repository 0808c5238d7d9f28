/*
 * Turns on TLS session ticket use for an SSL socket through the platform SSLSockets helper.
 */
package androidx.compose.ui.graphics;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class q_2 {
    public static void b(SSLSocket sSLSocket) {
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }
}
