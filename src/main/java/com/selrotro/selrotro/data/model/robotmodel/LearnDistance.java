/*
 * Keeps the flow's progress as five plain ints that are set one by one: stage, zone id, distance,
 * zone size and remaining size. Every field but zoneId starts at -1 until set. Only stage and
 * distance have getters, and toString prints all five. The nested enums give each user action and
 * each flow stage a fixed integer code.
 */
package com.selrotro.selrotro.data.model.robotmodel;

/**
 * State of the learn distance flow.
 */
public final class LearnDistance {
    /** The size that is left **/
    private int availableSizeLeft = -1;
    /** Current stage of the flow **/
    private int stage = -1;
    /** Distance from the starting point **/
    private int distanceFromStart = -1;

    /** Size of the zone **/
    private int zoneSize = -1;
    /**
     * zoneId starts at 0, not at -1 like the other fields.
     */
    private int zoneId;


    public final int getDistanceFromStart() { return distanceFromStart; }



    public final int getStage() { return stage; }

    public final void setAvailableSizeLeft(int availableSizeLeft) {
        this.availableSizeLeft = availableSizeLeft;

    }

    public final void setDistanceFromStart(int distanceFromStart) {
        this.distanceFromStart = distanceFromStart;

    }

    public final void setStage(int stage) {
        this.stage = stage;

    }

    public final void setZoneId(int zoneId) {
        this.zoneId = zoneId;

    }

    public final void setZoneSize(int zoneSize) {
        this.zoneSize = zoneSize;

    }


    @Override
    public String toString() {
        return "LearnDistance(stage = " + this.stage + ", zoneId = " + this.zoneId + ", distance from starting point = " + this.distanceFromStart + ", zone size = " + this.zoneSize + ", available size left = " + this.availableSizeLeft + ")";
    }

    /**
     * Each action's code runs from 1 to 10 in declaration order, small enough for one byte, and
     * getByteValue returns it; for example, StopLearnDistance gives 9.
     */
    public enum LearnDistanceAction{
        DoItForMeButton(1),
         CancelLearnDistance(2),
         LearnDistanceReadyButton(3),
         YesAddAnotherSubZone(4),
         NoAddAnotherSubZone(5),
         ClosedLearnDistance(6),
         ContinueLearnDistance(7),
         ConfirmSaveSubZone(8),
         StopLearnDistance(9),
         ManualLearnDistance(10);

        private final int byteValue;
        LearnDistanceAction(int byteValue){
            this.byteValue = byteValue;
        }
        public final int getByteValue(){return byteValue;}

    }
    /**
     * Stage codes run from 0 to 11 and equal each constant's ordinal, so ConfirmPosition is 6;
     * getStateIndex returns that int, which can be compared with getStage.
     */
    public enum LearnDistanceStage {
        NotActive(0),
        TypeEnter(1),
        PlaceMowerInBase(2),
        ReadyToGoToSubZone(3),
        WarmingUpSubZone(4),
        GoingToSubZone(5),
        ConfirmPosition(6),
        AddAnotherZone(7),
        AddAnotherZoneSize(8),
        NotEnoughDistanceToEntryPoint(9),
        BlockingLearnDistanceScreenFromApp(10),
        StopPressed(11);




        private final int stateIndex;
        LearnDistanceStage(int stateIndex){
            this.stateIndex = stateIndex;
        }
        public final int getStateIndex(){
            return stateIndex;
        }

    }
}
