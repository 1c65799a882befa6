/*
 * Exposes a database connection. It can run SQL with or without bind arguments, run queries that
 * return Android Cursors, compile statements for repeated binding, report its path, attached
 * databases and state, and begin, mark and end transactions.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

/** Persistence contract. */
public interface DatabaseConnection extends Closeable {
    void endTransaction();

    void execSql(String sql, Object[] bindArgs);

    void setTransactionSuccessful();

    int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs);

    Cursor query(DatabaseQuery query);

    Cursor query(String sql);

    void beginTransactionNonExclusive();

    void beginTransaction();

    String getPath();

    List getAttachedDbs();

    boolean isOpen();

    void setVersion(int version);

    void execSql(String sql);

    boolean inTransaction();

    CompiledStatement compileStatement(String sql);

    /**
     * The CancellationSignal lets the caller cancel this query while it runs.
     */
    Cursor query(DatabaseQuery query, CancellationSignal cancellationSignal);

    boolean isWriteAheadLoggingEnabled();
}
