/*
 * Injects an UpdateStepView into an UpdateStepFragment by assigning its view field directly; a
 * repeated call overwrites the earlier value.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks.steps;

import dagger.MembersInjector;

import softwareupdate.UpdateStepView;

public abstract class UpdateStepsMembersInjector implements MembersInjector<UpdateStepFragment> {
    public static void injectHelper(UpdateStepFragment updateStepFragment, UpdateStepView updateStepView) {
        updateStepFragment.view = updateStepView;
    }
}
