/*
 * Three distance modes, each with an integer type: NotSelected 0, Manually 1, Auto 2.
 */
package com.selrotro.selrotro.features.main.ots.utils;

public enum DistanceMode
{
  NotSelected(0),
  Manually(1),
  Auto(2);
  
  private final int type;
  
  private DistanceMode(int paramInt)
  {
    this.type = paramInt;
  }
  
  public final int getType()
  {
    return this.type;
  }
}
