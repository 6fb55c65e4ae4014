package scanner;

/**
 * The screen that hosts the device-code scanner: it gets each code read (up to 30 characters) and
 * hears when the scan ends without one (timeout, camera permission refused).
 */
public interface ScanListener {
    void onScanResult(String scanCodeResultText);

    void onScanCleared();
}
