package com.selrotro.selrotro.features.main.profile;

import V3.LoginView;
import app.analytics4.AnalyticsTracker;

import dagger.MembersInjector;

/**
 * Injects into AwsUserApiClient by writing its fields directly, so those fields must stay visible
 * to this package.
 */
public abstract class ProfileMembersInjector
  implements MembersInjector<AwsUserApiClient>
{
  /**
   * Overwrites loginView on the given client.
   */
  public static void injectNavigator(AwsUserApiClient paramAwsUserApiClient, LoginView paramLoginView)
  {
    paramAwsUserApiClient.loginView = paramLoginView;
  }
  
  public static void injectRepository(AwsUserApiClient paramAwsUserApiClient, AnalyticsTracker paramAnalyticsTracker)
  {
    paramAwsUserApiClient.analyticsTracker = paramAnalyticsTracker;
  }
}
