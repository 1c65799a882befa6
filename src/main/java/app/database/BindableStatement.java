/*
 * Binds typed values or null to statement parameters by index; being Closeable, the statement is
 * released through close.
 */
package app.database;

import java.io.Closeable;

/** Persistence contract. */
public interface BindableStatement extends Closeable {
    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);

    void bindString(int index, String value);

    void bindDouble(int index, double value);
}
