/*
 * Assigns injected values straight into ProfileFragment fields: injectNavigator sets loginView and
 * injectRepository sets analyticsTracker. The two calls are independent, so they can run in either
 * order.
 */
package com.selrotro.selrotro.features.main.profile;

import app.account.LoginView;
import app.analytics4.AnalyticsTracker;

import dagger.MembersInjector;

public abstract class ProfileMembersInjector
  implements MembersInjector<ProfileFragment>
{
  public static void injectNavigator(ProfileFragment paramAwsUserApiClient, LoginView paramLoginView)
  {
    paramAwsUserApiClient.loginView = paramLoginView;
  }
  
  public static void injectRepository(ProfileFragment paramAwsUserApiClient, AnalyticsTracker paramAnalyticsTracker)
  {
    paramAwsUserApiClient.analyticsTracker = paramAnalyticsTracker;
  }
}
