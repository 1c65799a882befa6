/*
 * Two zone types, each with an integer index: Main 0, MainPlus 1.
 */
package com.selrotro.selrotro.features.main.ots.utils;

public enum ZoneType
{
  Main(0),
  MainPlus(1);
  
  private final int index;
  
  private ZoneType(int paramInt)
  {
    this.index = paramInt;
  }
  
  public final int getIndex()
  {
    return this.index;
  }
}
