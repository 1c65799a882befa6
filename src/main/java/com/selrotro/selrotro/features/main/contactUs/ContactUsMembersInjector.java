/*
 * Sets two fields on a ContactUsFragment: injectPresenter assigns the ContactUsPresenter, and
 * injectNavigator assigns the AnalyticsTracker. Each call overwrites the field's previous value,
 * and the two calls touch separate fields, so they can run in either order.
 */
package com.selrotro.selrotro.features.main.contactUs;

import app.analytics4.AnalyticsTracker;
import contactus.ContactUsPresenter;

import dagger.MembersInjector;

public abstract class ContactUsMembersInjector implements MembersInjector<ContactUsFragment> {
    /**
     * Assigns an AddZonePresenter to an AddZoneFragment's presenter field, replacing any presenter
     * set on it before.
     */
    public static void injectPresenter(ContactUsFragment receiver, ContactUsPresenter presenter) {
        receiver.presenter = presenter;
    }

    public static void injectNavigator(ContactUsFragment receiver, AnalyticsTracker analyticsTracker) {
        receiver.analyticsTracker = analyticsTracker;
    }

}
