package app.context

import android.content.Context
import com.selrotro.selrotro.features.App

/** The application's companion, which holds the running instance, under the name its callers use. */
typealias AppContextProvider = App.AppCompanion

/** Hands on the application context of whatever context it wraps. */
class ContextHelper private constructor(private val context: Context) {

    fun context(): Context = context.applicationContext

    companion object {
        fun wrap(context: Context) = ContextHelper(context)
    }
}
