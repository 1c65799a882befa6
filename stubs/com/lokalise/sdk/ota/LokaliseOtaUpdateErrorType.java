// Stand-in for the Lokalise Android SDK (not served by the registry): why a translation update
// failed.
package com.lokalise.sdk.ota;

public enum LokaliseOtaUpdateErrorType {
    NO_CONNECTION,
    SERVER_ERROR
}
