/*
 * Sets the ViewModelFactory on a DiagnoseFragmentFactory instance by plain field assignment, so
 * viewModelFactory must stay visible within this package.
 */
package com.selrotro.selrotro.features.main.diagnose;

import app.injection.ViewModelFactory;

import dagger.MembersInjector;

public abstract class DiagnoseMembersInjector implements MembersInjector<DiagnoseFragmentFactory> {
    public static void injectField(DiagnoseFragmentFactory instance, ViewModelFactory object) {
        instance.viewModelFactory = object;
    }
}
