/*
 * Injects an UpdateAvailablePresenter into an UpdateAvailableDialogFragment by writing its
 * mPresenter field directly. There is no null check, and a later call replaces the earlier
 * presenter.
 */
package com.selrotro.selrotro.features.main.softwareupdate.versionupdate.updateavailable;

import contract.UpdateAvailablePresenter;

import dagger.MembersInjector;

public abstract class UpdateAvailableMembersInjector implements MembersInjector<UpdateAvailableDialogFragment> {
    public static void injectHelper(UpdateAvailableDialogFragment updateAvailableDialogFragment, UpdateAvailablePresenter updateAvailablePresenter) {
        updateAvailableDialogFragment.mPresenter = updateAvailablePresenter;
    }
}
