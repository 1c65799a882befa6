/*
 * Writes an analytics tracker and a TermsPresenter into a TermsFragment's fields. Each method sets
 * one field with no checks, so the call order does not matter.
 */
package com.selrotro.selrotro.features.setup.terms;

import app.analytics4.AnalyticsTracker;
import contract.TermsPresenter;
import dagger.MembersInjector;

public abstract class TermsMembersInjector
        implements MembersInjector<TermsFragment> {
    public static void injectAnalyticsEventLogger(TermsFragment instance, AnalyticsTracker dependency) {
        instance.analyticsEventLogger = dependency;
    }

    public static void injectPresenter(TermsFragment instance, TermsPresenter dependency) {
        instance.presenter = dependency;
    }
}
