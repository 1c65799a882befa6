/*
 * Holds a SQL string with optional positional arguments and binds them to a BindableStatement,
 * choosing one typed bind call for each value; the one-argument constructor gives a query with no
 * arguments.
 */
package app.database

class SqlQuery(
        override val query: String,
        private val bindArgs: Array<Any?>?
) : DatabaseQuery {

    constructor(query: String) : this(query, null)

    override fun bind(statement: BindableStatement) = bindAll(statement, bindArgs)

    companion object {

        fun bindAll(statement: BindableStatement, values: Array<Any?>?) {
            // A null array returns at once, so no bind call is made.
            val nonNullValues = values ?: return
            // Statement bind indices start at 1
            for (i in nonNullValues.indices) {
                bindArg(statement, i + 1, nonNullValues[i])
            }
        }

        private fun bindArg(statement: BindableStatement, index: Int, value: Any?) =
                when (value) {
                    // Int, Short, Byte and Boolean (true 1, false 0) are widened to Long and Float
                    // to Double; any other type, such as a Char, throws IllegalArgumentException.
                    null -> statement.bindNull(index)
                    is ByteArray -> statement.bindBlob(index, value)
                    is Float -> statement.bindDouble(index, value.toDouble())
                    is Double -> statement.bindDouble(index, value)
                    is Long -> statement.bindLong(index, value)
                    is Int -> statement.bindLong(index, value.toLong())
                    is Short -> statement.bindLong(index, value.toLong())
                    is Byte -> statement.bindLong(index, value.toLong())
                    is String -> statement.bindString(index, value)
                    is Boolean -> statement.bindLong(index, if (value) 1L else 0L)
                    else -> throw IllegalArgumentException("Cannot bind $value at index $index " + "Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte," + " String")
                }
    }
}
