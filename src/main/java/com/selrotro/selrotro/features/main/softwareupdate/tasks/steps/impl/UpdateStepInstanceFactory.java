package com.selrotro.selrotro.features.main.softwareupdate.tasks.steps.impl;

import o6.c_2;

/**
 * Shared stateless factory; each get() creates a new SoftwareUpdateInteractorImpl with no
 * arguments.
 */
public final class UpdateStepInstanceFactory implements c_2<SoftwareUpdateInteractorImpl> {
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
