/*
 * Assigns a BasePresenter to a BaseFragment's presenter field, replacing any presenter set
 * earlier.
 */
package com.selrotro.selrotro.features.base;

import app.base.BasePresenter;

import dagger.MembersInjector;

public abstract class BaseMembersInjector implements MembersInjector<BaseFragment> {
    public static void injectPresenter(BaseFragment baseFragment, BasePresenter presenter) {
        baseFragment.presenter = presenter;
    }

}
