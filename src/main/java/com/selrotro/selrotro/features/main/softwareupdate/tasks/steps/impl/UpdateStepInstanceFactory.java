/*
 * Supplies SoftwareUpdateInteractorImpl objects through one shared factory instance. getInstance
 * returns that instance, and get calls newInstance, which builds a new interactor with its
 * no-argument constructor on every call.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks.steps.impl;

import dagger.internal.Factory;

public final class UpdateStepInstanceFactory implements Factory<SoftwareUpdateInteractorImpl> {
    private static final UpdateStepInstanceFactory INSTANCE = new UpdateStepInstanceFactory();

    public static UpdateStepInstanceFactory getInstance() {
        return INSTANCE;
    }

    public static SoftwareUpdateInteractorImpl newInstance() {
        return new SoftwareUpdateInteractorImpl();
    }

    @Override
    public SoftwareUpdateInteractorImpl get() {
        return newInstance();
    }
}
