package analyticsprovider

import android.content.Context
import app.analytics.analytics
import app.context.AppContextProvider
import com.google.firebase.analytics.FirebaseAnalytics

/** The application's one analytics instance, which AnalyticsKt creates on first use. */
fun getAnalytics(context: Context): FirebaseAnalytics = AppContextProvider.analytics
