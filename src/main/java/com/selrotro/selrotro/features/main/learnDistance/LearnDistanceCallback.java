/*
 * Single-method callback that reports when distance learning starts or stops.
 */
package com.selrotro.selrotro.features.main.learnDistance;

public interface LearnDistanceCallback {
    void onLearnStateChanged(boolean isLearning);
}
