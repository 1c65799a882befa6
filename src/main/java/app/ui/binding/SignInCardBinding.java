/*
 * Binds a card layout that offers a Google sign-in button. It exposes a title, a card view, two
 * images, a button container, the SignInButton, a Guideline, an icon and two labels. inflate
 * creates the tree from a layout resource and optionally attaches it. bind resolves the ten
 * children by resource ID in order and returns a binding only if all are found; the first absent
 * child aborts with a NullPointerException that names its resource. The root ConstraintLayout is
 * cast only at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.selrotro.selrotro.widgets.AppCardView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

public final class SignInCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LabelView titleLabel;
    public final AppCardView cardView;
    public final CustomImageView logoImage;
    public final CustomImageView photoImage;
    public final ConstraintLayout buttonContainer;
    public final SignInButton signInButton;
    /**
     * A ConstraintLayout helper that positions its siblings without drawing anything; it is still
     * a required lookup, so removing it from the layout makes bind fail.
     */
    public final Guideline guideline;
    public final CustomImageView iconImage;
    public final LabelView firstLabel;
    public final LabelView secondLabel;

    private SignInCardBinding(
            ConstraintLayout constraintLayout,
            LabelView labelView,
            AppCardView appCardView,
            CustomImageView customImageView,
            CustomImageView customImageView2,
            ConstraintLayout constraintLayout2,
            SignInButton signInButton,
            Guideline guideline,
            CustomImageView customImageView3,
            LabelView labelView2,
            LabelView labelView3
    ) {
        this.rootView = constraintLayout;
        this.titleLabel = labelView;
        this.cardView = appCardView;
        this.logoImage = customImageView;
        this.photoImage = customImageView2;
        this.buttonContainer = constraintLayout2;
        this.signInButton = signInButton;
        this.guideline = guideline;
        this.iconImage = customImageView3;
        this.firstLabel = labelView2;
        this.secondLabel = labelView3;
    }

    public static SignInCardBinding bind(View view) {
        // Holds the current lookup's ID; if the SignInButton is absent, i has just been set to its
        // ID and getResourceName turns that ID into the message.
        int i = 2131362306;

        LabelView labelView = ViewBindings.findChildViewById(view, 2131362306);
        if (labelView != null) {
            i = 2131362307;
            AppCardView appCardView = ViewBindings.findChildViewById(view, 2131362307);
            if (appCardView != null) {
                i = 2131362308;
                CustomImageView customImageView = ViewBindings.findChildViewById(view, 2131362308);
                if (customImageView != null) {
                    i = 2131362309;
                    CustomImageView customImageView2 = ViewBindings.findChildViewById(view, 2131362309);
                    if (customImageView2 != null) {
                        i = 2131362310;
                        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, 2131362310);
                        if (constraintLayout != null) {
                            i = 2131362419;
                            // SignInButton comes from Google Play services, and the generic lookup
                            // casts to it on assignment, so any other view class with this ID
                            // throws ClassCastException.
                            SignInButton signInButton = ViewBindings.findChildViewById(view, 2131362419);
                            if (signInButton != null) {
                                i = 2131362435;
                                // Guideline is a View subclass, so it is found like any other
                                // child even though it only supplies constraints.
                                Guideline guideline = ViewBindings.findChildViewById(view, 2131362435);
                                if (guideline != null) {
                                    i = 2131363196;
                                    CustomImageView customImageView3 = ViewBindings.findChildViewById(view, 2131363196);
                                    if (customImageView3 != null) {
                                        i = 2131363344;
                                        LabelView labelView2 = ViewBindings.findChildViewById(view, 2131363344);
                                        if (labelView2 != null) {
                                            i = 2131363345;
                                            LabelView labelView3 = ViewBindings.findChildViewById(view, 2131363345);
                                            if (labelView3 != null) {
                                                // All ten lookups have succeeded at this point; the
                                                // root cast is the last check, so a root that is not
                                                // a ConstraintLayout is detected only after every
                                                // child is present.
                                                return new SignInCardBinding(
                                                        (ConstraintLayout) view,
                                                        labelView,
                                                        appCardView,
                                                        customImageView,
                                                        customImageView2,
                                                        constraintLayout,
                                                        signInButton,
                                                        guideline,
                                                        customImageView3,
                                                        labelView2,
                                                        labelView3
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(i))
        );
    }

    public static SignInCardBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so nothing is attached and no parent layout params are
        // generated.
        return inflate(layoutInflater, null, false);
    }

    public static SignInCardBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z
    ) {
        View inflate = layoutInflater.inflate(2131558495, viewGroup, false);
        // addView requires a non-null viewGroup whenever z is true, since the inflater itself
        // never attaches.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout the binding was built on, typed narrowly so callers need no
        // cast.
        return this.rootView;
    }
}
