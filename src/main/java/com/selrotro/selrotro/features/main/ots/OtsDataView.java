/*
 * Contract that lets a caller enable or disable the mowing, schedule, wifi, zone and save
 * controls, show robot data from a OneTimeSetup, and handle save clicks.
 */
package com.selrotro.selrotro.features.main.ots;

import com.selrotro.selrotro.data.model.robotmodel.OneTimeSetup;

public abstract interface OtsDataView
{
  public abstract void onSaveClicked();
  
  public abstract void setMowingEnabled(boolean paramBoolean);
  
  public abstract void setSaveEnabled(boolean paramBoolean);
  
  public abstract void setScheduleEnabled(boolean paramBoolean);
  
  public abstract void setWifiEnabled(boolean paramBoolean);
  
  public abstract void setZoneEnabled(boolean paramBoolean);
  
  public abstract void showRobot(OneTimeSetup paramOneTimeSetup);
  
  public abstract void showRobotModel(OneTimeSetup paramOneTimeSetup);
}
