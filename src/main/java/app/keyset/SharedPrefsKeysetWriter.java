package app.keyset;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.crypto.tink.KeysetWriter;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.EncryptedKeyset;
import com.google.crypto.tink.subtle.Hex;

import java.io.IOException;

/**
 * A {@link KeysetWriter} that writes directly to {@link SharedPreferences}.
 */
public final class SharedPrefsKeysetWriter implements KeysetWriter {
    private final String keysetName;
    /**
     * One editor is reused by every write, and each write replaces whatever value is already
     * stored under keysetName.
     */
    private final SharedPreferences.Editor editor;

    /**
     * Constructs a writer that stores the keyset under {@code keysetName} in {@code preferenceFile},
     * or in the default {@link SharedPreferences} file if {@code preferenceFile} is null.
     *
     * @param context any context; its application context is used
     * @param keysetName the preference key the keyset is stored under
     * @param preferenceFile the preference file name, or null for the default file
     */
    public SharedPrefsKeysetWriter(Context context, String keysetName, String preferenceFile) {
        if (keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        this.keysetName = keysetName;
        // A null context throws here, before any editor is created.
        context = context.getApplicationContext();
        if (preferenceFile == null) {
            this.editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        } else {
            this.editor = context.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE).edit();
        }
    }

    @Override
    public void write(Keyset keyset) throws IOException {
        // commit() writes synchronously and returns false on failure. The false result becomes an
        // IOException so callers cannot miss a failed write.
        if (!editor.putString(keysetName, Hex.encode(keyset.toByteArray())).commit()) {
            throw new IOException("Failed to write to SharedPreferences");
        }
    }

    @Override
    public void write(EncryptedKeyset keyset) throws IOException {
        // This uses the same key as the other overload, so the last write of either type wins.
        if (!editor.putString(keysetName, Hex.encode(keyset.toByteArray())).commit()) {
            throw new IOException("Failed to write to SharedPreferences");
        }
    }
}
