/*
 * Adds execution to a bindable statement: an insert returns a long, an update or delete returns an
 * int.
 */
package app.database;

/** Persistence contract. */
public interface CompiledStatement extends BindableStatement {
    long executeInsert();

    int executeUpdateDelete();
}
