// Stand-in for the Jumio identity-check SDK (identity service SDK): it checks and sends nothing.
package com.jumio.core.extraction.barcode.scanner;

public class GoogleVisionScanner {
    public static void b(Object callback, Object result) {
    }
}
