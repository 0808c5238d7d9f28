// Stand-in for the Jumio identity-check SDK (identity service SDK), under the shrunk name its callers
// use: the barcode scanner's result callback that GoogleVisionScanner.b hands a scan to. It does nothing.
package jumio.barcode_vision;

public interface d {
}
