package app.di

import android.content.Context
import androidx.work.WorkManager
import app.analytics4.AnalyticsTracker
import app.data.DataManager
import dagger.Module
import dagger.Provides

/**
 * Provides WorkManager and the analytics tracker to the component's factories.
 */
@Module
class NetworkModule {

    @Provides
    fun provideWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)

    @Provides
    fun provideSessionHelper(dataManager: DataManager): AnalyticsTracker = AnalyticsTracker(dataManager)
}
