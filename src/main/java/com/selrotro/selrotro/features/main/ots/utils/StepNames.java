/*
 * Stateless singleton whose only behaviour is a switch from integer step ids to fixed upper-case
 * labels. Because the constructor is private, callers go through instance.
 */
package com.selrotro.selrotro.features.main.ots.utils;

public final class StepNames
{
  public static final StepNames instance = new StepNames();
  
  // Maps a setup step id to its readable step name; unknown ids give "ELSE".
  public final String describeStep(int paramInt)
  {
    String str;
    // Ids fall into groups: -1 to 5 for top-level steps, 100 to 105 for the TEST_WIRE results, 300
    // to 314 for zone steps, 400 for the time picker, 600 for wifi, and 999 for DONE.
    switch (paramInt)
    {
    case -1: 
      str = "FINISH";
      break;
    case 0: 
      str = "WELCOME";
      break;
    case 1: 
      str = "TEST_WIRE";
      break;
    case 2: 
      str = "LAWN_TYPE";
      break;
    case 3: 
      str = "MAIN_ZONE_SIZE";
      break;
    case 4: 
      str = "WEEKLY_SCHEDULE";
      break;
    case 5: 
      str = "MOWING_HEIGHT";
      break;
    case 100: 
      str = "TESTING_WIRE";
      break;
    case 101: 
      str = "TEST_WIRE_SUCCESS";
      break;
    case 102: 
      str = "TEST_WIRE_POSITION_BUMPER";
      break;
    case 103: 
      str = "TEST_WIRE_POSITION_DOCKING_FAILED";
      break;
    case 104: 
      str = "TEST_WIRE_POSITION_MANUAL_STOP_PRESSED";
      break;
    case 105: 
      str = "TEST_WIRE_POSITION_PLACE_ROBOT_IN_BASE";
      break;
    case 300: 
      str = "MAIN_ZONE_SIZE_STANDALONE";
      break;
    case 301: 
      str = "SUB_ZONE_SIZE";
      break;
    case 302: 
      str = "SUB_ZONE_DISTANCE_MANUALLY";
      break;
    case 303: 
      str = "SUB_ZONE_DISTANCE_AUTO_STARTING_POINT";
      break;
    case 304: 
      str = "SUB_ZONE_DISTANCE_AUTO_MEASURING";
      break;
    case 305: 
      str = "SUB_ZONE_DISTANCE_AUTO_VALIDATE";
      break;
    case 306: 
      str = "SUB_ZONE_DISTANCE_AUTO_LESS_THEN_MIN";
      break;
    // There is no case for 307, so that id drops to default and yields ELSE, as do gaps such as 6
    // or 106.
    case 308: 
      str = "SUB_ZONE_PLACE_IN_STATION";
      break;
    case 309: 
      str = "SUB_ZONE_NOT_ENOUGH_SPACE";
      break;
    case 310: 
      str = "SEPARATE_ZONE";
      break;
    case 311: 
      str = "SUB_ZONE_DISTANCE_AUTO_GOING";
      break;
    case 312: 
      str = "SUB_ZONE_DISTANCE_AUTO_RIGHT_POSITION";
      break;
    case 313: 
      str = "SUB_ZONE_DISTANCE_SAVED";
      break;
    case 314: 
      str = "SUB_ZONE_ADD_ANOTHER";
      break;
    case 400: 
      str = "WEEKLY_SCHEDULE_TIME_PICKER";
      break;
    case 600: 
      str = "WIFI_CONFIGURATION";
      break;
    // 999 gives DONE, which is a different label from FINISH, given by -1.
    case 999: 
      str = "DONE";
      break;
    // Any id not listed returns ELSE, so the method always returns a non-null label and never
    // throws.
    default: 
      str = "ELSE";
      break;
    }
    return str;
  }
  
  private StepNames() {}
}
