package com.selrotro.selrotro.features.main.addZone;

import app.addzone.AddZonePresenter;

import dagger.MembersInjector;

public abstract class AddZoneMembersInjector implements MembersInjector<AddZoneFragment> {
    /**
     * Replaces the fragment's presenter field directly; a null argument is kept as is.
     */
    public static void injectPresenter(AddZoneFragment addZoneFragment, AddZonePresenter presenter) {
        addZoneFragment.presenter = presenter;
    }

}
