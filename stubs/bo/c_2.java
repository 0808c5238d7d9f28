// Stand-in for a shrunk class of the LINE SDK for Android (not served here): its OpenChat API client, written from
// the app's calls. It holds the service it talks to (c: the base address a and the HTTP client b); a_2 is the SDK's
// form of one request, which the app implements. Nothing is sent: the stand-in client answers every request
// "not signed in".
package bo;

import android.net.Uri;

import java.util.Map;

public final class c_2 {
    /** The OpenChat service this client calls. */
    public final Service c;

    public c_2(Service service) {
        this.c = service;
    }

    /** The OpenChat service: its base address ({@code a}) and the HTTP client that calls it ({@code b}). */
    public static final class Service {
        public final Uri a;
        public final Client b;

        public Service(Uri baseUri, Client client) {
            this.a = baseUri;
            this.b = client;
        }
    }

    /** The HTTP client of the SDK. */
    public static final class Client {
        /**
         * Posts {@code body} to {@code uri} with {@code params}, its answer read by {@code parser}. The stand-in sends
         * nothing and answers that no user is signed in.
         */
        public Zn.d a(Uri uri, String body, Map<String, String> params, fo.i.Parser parser) {
            return Zn.d.notSignedIn();
        }
    }

    /** One request of the OpenChat API, made from its data. */
    public interface a_2 {
        Zn.d b(eo.d eventData);
    }
}
