package app.closeables

import kotlin.reflect.KClass

/**
 *  The fully qualified name of this class, or null if it has none.
 */
internal val KClass<*>.qualifiedNameOf: String?
    get() = this.qualifiedName
