// Stand-in for the Facebook SDK's model manager (service SDK): it downloads nothing.
package com.facebook.appevents.ml;

public final class ModelManager {
    private ModelManager() {
    }

    /** One model use case: a its name, c the rule file's address, d its version. */
    public static final class TaskHandler {
        public final String a;
        public final String c;
        public final int d;

        public TaskHandler(String useCase, String assetUri, int version) {
            this.a = useCase;
            this.c = assetUri;
            this.d = version;
        }

        public static final class Companion {
            private Companion() {
            }

            /** Downloads the rule file to name and hands it to listener; here nothing is downloaded. */
            public static void a(String uri, String name, Object listener) {
            }
        }
    }
}
