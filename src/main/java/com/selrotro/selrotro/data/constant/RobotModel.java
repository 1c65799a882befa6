/*
 * Lists the robot models, each tied to a fixed integer id from 0 for NONE to 9, which getModelId
 * returns.
 */
package com.selrotro.selrotro.data.constant;

public enum RobotModel {

    NONE(0),
    RK1000(1),
    RK2000(2),
    RK3000(3),
    RK4000(4),
    RKS800(5),
    RKS1000(6),
    RKS1200(7),
    RKS1500(8),
    RKS1700(9);


    private final int modelId;

    RobotModel(int modelId) {
        this.modelId = modelId;
    }
    public final int getModelId(){
        return modelId;
    }


}
