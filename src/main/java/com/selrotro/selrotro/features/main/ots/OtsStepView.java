/*
 * Contract through which a caller enables back, next, retry and skip controls, shows or hides
 * progress on a step screen, and ends setup.
 */
package com.selrotro.selrotro.features.main.ots;

public abstract interface OtsStepView
{
  public abstract void finishSetup();
  
  public abstract void setBackEnabled(boolean paramBoolean);
  
  public abstract void setNextEnabled(boolean paramBoolean);
  
  public abstract void setProgressVisible(boolean paramBoolean);
  
  public abstract void setRetryEnabled(boolean paramBoolean);
  
  public abstract void setSkipEnabled(boolean paramBoolean);
}
