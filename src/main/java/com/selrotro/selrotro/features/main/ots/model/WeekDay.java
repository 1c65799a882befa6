/*
 * Lists the seven weekdays, each with an integer tag and a priority that runs from 1 for Monday to
 * 7 for Sunday. The constructor takes the tag first and the priority second.
 */
package com.selrotro.selrotro.features.main.ots.model;

public enum WeekDay
{
  Monday(2131953316, 1),
  Tuesday(2131953328, 2),
  Wednesday(2131953330, 3),
  Thursday(2131953327, 4),
  Friday(2131953308, 5),
  Saturday(2131953318, 6),
  Sunday(2131953326, 7);
  
  private final int priority;
  private final int tag;
  
  private WeekDay(int paramInt1, int paramInt2)
  {
    this.tag = paramInt1;
    this.priority = paramInt2;
  }
  
  public final int getPriority()
  {
    return this.priority;
  }
  
  public final int getTag()
  {
    return this.tag;
  }
}
