package calladapter

import retrofit2.CallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The call adapters of the app's Retrofit clients: service methods may return RxJava 2 types.
 */
object CallAdapterFactories {
    fun create(): CallAdapter.Factory = RxJava2CallAdapterFactory.create()
}
