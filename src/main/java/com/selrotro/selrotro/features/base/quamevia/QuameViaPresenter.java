/*
 * Wraps a DialogView and a BaseView to manage a loading dialog and forward messages, finding a
 * host Activity at construction. The constructor checks the view against MainActivity,
 * SplashActivity, ActivityHost and BaseActivity in that order. When one matches, it gets a
 * FirebaseAnalytics instance for that Activity. showLoadingDialog builds the dialog on the first
 * show and then reuses it, so a later call with a different showTimer value does not change the
 * dialog. stopSession and showMessage both route back into the wrapped view.
 */
package com.selrotro.selrotro.features.base.quamevia;

import android.app.Activity;
import android.graphics.Color;

import app.events.ScreenState;
import app.injection2.ActivityHost;
import app.widget.LoadingDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrotro.selrotro.features.base.BaseActivity;
import com.selrotro.selrotro.features.base.BaseView;
import com.selrotro.selrotro.features.base.DialogView;
import com.selrotro.selrotro.features.main.mainActivity.MainActivity;
import com.selrotro.selrotro.features.splash.SplashActivity;

public final class QuameViaPresenter implements DialogView {
    private final DialogView view;
    private final BaseView baseView;
    private LoadingDialog loadingDialog;

    private FirebaseAnalytics analytics;

    private Activity activity;

    public QuameViaPresenter(DialogView view, BaseView baseView) {
        this.view = view;
        this.baseView = baseView;

        // For an ActivityHost view the Activity comes from getActivity, while the other three
        // cases cast the view itself. A view matching none of the four leaves activity null.
        if (view instanceof MainActivity) {
            activity = (Activity) view;
        } else if (view instanceof SplashActivity) {
            activity = (Activity) view;
        } else if (view instanceof ActivityHost) {
            activity = ((ActivityHost) view).getActivity();
        } else if (view instanceof BaseActivity) {
            activity = (Activity) view;
        }

        if (activity != null) {
            analytics = FirebaseAnalytics.getInstance(activity);
        }
    }

    public void stopSession() {
        if ((view instanceof ActivityHost) && (((ActivityHost) view).isSessionActive())) {
            ((ActivityHost) view).endSession();
        }
    }

    @Override
    public void showLoadingDialog(boolean cancelable, boolean showTimer) {
        // Without an Activity, neither show nor dismiss does anything, and getAnalytics returns
        // null because analytics was never set.
        if (activity == null) return;

        if (cancelable) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog.Builder(activity)
                        .setShowTimer(showTimer)
                        .setSize(100)
                        .setForegroundColor(Color.WHITE)
                        .setBackgroundColor(Color.DKGRAY)
                        .build();
            }

            if (loadingDialog != null) {
                loadingDialog.show();
            }
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void showMessage(int code, ScreenState state, String resId) {
        view.showMessage(code, state, resId);
    }

    public final FirebaseAnalytics getAnalytics() {
        return analytics;
    }
}
