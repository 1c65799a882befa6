package app.database

/**
 * A query with its arguments, as DatabaseConnection runs it: the SQL text and the binding of its
 * arguments to a compiled statement.
 */
interface DatabaseQuery {
    val query: String

    fun bind(statement: BindableStatement)
}
