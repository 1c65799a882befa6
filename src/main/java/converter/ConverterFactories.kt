package converter

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The body converters of the app's Retrofit clients: JSON through Gson, so the models'
 * SerializedName annotations name the fields.
 */
object ConverterFactories {
    fun create(): Converter.Factory = GsonConverterFactory.create()
}
