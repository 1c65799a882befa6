/*
 * Sets the ViewModelFactory on a LearnDistanceActivity by direct field assignment, so
 * viewModelFactory must stay visible within this package.
 */
package com.selrotro.selrotro.features.main.learnDistance;

import app.injection.ViewModelFactory;

import dagger.MembersInjector;

public abstract class LearnDistanceMembersInjector implements MembersInjector<LearnDistanceActivity> {
    public static void injectField(LearnDistanceActivity instance, ViewModelFactory object) {
        instance.viewModelFactory = object;
    }
}
