// Stand-in for the Lokalise Android SDK (not served by the registry): over-the-air translations
// are a remote service that is not rebuilt. The app's own string resources are the only
// translations, so an update is never needed.
package com.lokalise.sdk;

import android.content.Context;

import com.lokalise.sdk.ota.LokaliseOtaUpdateCallback;

import java.util.ArrayList;
import java.util.List;

public final class Lokalise {
    private static final List<LokaliseOtaUpdateCallback> callbacks = new ArrayList<>();
    private static String locale = "";
    private static boolean initialised;

    private Lokalise() {
    }

    public static synchronized void init(Context context, String projectId, String token) {
        initialised = true;
    }

    public static synchronized void setLocale(String language) {
        if (!initialised) {
            throw new IllegalStateException("Lokalise.init must be called first");
        }
        locale = language;
    }

    public static synchronized String getLocale() {
        return locale;
    }

    public static synchronized void addCallback(LokaliseOtaUpdateCallback callback) {
        callbacks.add(callback);
    }

    public static synchronized void updateTranslations() {
        if (!initialised) {
            throw new IllegalStateException("Lokalise.init must be called first");
        }
        for (LokaliseOtaUpdateCallback callback : callbacks) {
            callback.onUpdateNotNeeded();
        }
    }
}
