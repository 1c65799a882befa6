// Stand-in for the Lokalise Android SDK (not served by the registry): the listener of translation
// updates.
package com.lokalise.sdk.ota;

public interface LokaliseOtaUpdateCallback {
    void onUpdated(long oldBundleId, long newBundleId);

    void onUpdateFailed(LokaliseOtaUpdateErrorType error);

    void onUpdateNotNeeded();
}
