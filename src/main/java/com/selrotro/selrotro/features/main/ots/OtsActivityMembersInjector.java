/*
 * Writes a ViewModelFactory straight into an OtsActivity's viewModelFactory field through a static
 * member-injection helper.
 */
package com.selrotro.selrotro.features.main.ots;

import dagger.MembersInjector;

import app.injection.ViewModelFactory;

public abstract class OtsActivityMembersInjector
  implements MembersInjector<OtsActivity>
{
  public static void injectDependency(OtsActivity paramOtsActivity, ViewModelFactory paramViewModelFactory)
  {
    paramOtsActivity.viewModelFactory = paramViewModelFactory;
  }
}
