/*
 * Binds a card layout with three labels and two images, and checks that every child exists before
 * exposing them as public fields. inflate(LayoutInflater) delegates with no parent and no
 * attachment. The three-argument inflate inflates the layout resource and passes it to bind, which
 * performs the lookups in a fixed sequence and stops at the first missing view. The root is cast
 * only when the binding is constructed, so a missing child is reported before a wrong root type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.widgets.LabelView;

public final class ConstraintCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LabelView titleLabel;
    public final ImageView leftImage;
    public final LabelView subtitleLabel;
    public final LabelView valueLabel;
    public final ImageView rightImage;

    private ConstraintCardBinding(
            ConstraintLayout constraintLayout,
            LabelView labelView,
            ImageView imageView,
            LabelView labelView2,
            LabelView labelView3,
            ImageView imageView2
    ) {
        this.rootView = constraintLayout;
        this.titleLabel = labelView;
        this.leftImage = imageView;
        this.subtitleLabel = labelView2;
        this.valueLabel = labelView3;
        this.rightImage = imageView2;
    }

    public static ConstraintCardBinding bind(View view) {
        // Tracks the ID of the lookup in progress; each successful step moves it to the next, so
        // on failure getResourceName(i) names exactly the view that was not found.
        int i = 2131361976;

        LabelView labelView = ViewBindings.findChildViewById(view, 2131361976);
        if (labelView != null) {
            i = 2131362122;
            ImageView imageView = ViewBindings.findChildViewById(view, 2131362122);
            if (imageView != null) {
                i = 2131362124;
                LabelView labelView2 = ViewBindings.findChildViewById(view, 2131362124);
                if (labelView2 != null) {
                    i = 2131362190;
                    LabelView labelView3 = ViewBindings.findChildViewById(view, 2131362190);
                    if (labelView3 != null) {
                        i = 2131362422;
                        ImageView imageView2 = ViewBindings.findChildViewById(view, 2131362422);
                        if (imageView2 != null) {
                            // The root cast happens only here, after all five lookups succeed, so
                            // a wrong root type surfaces as ClassCastException only when every
                            // child is present.
                            return new ConstraintCardBinding(
                                    (ConstraintLayout) view,
                                    labelView,
                                    imageView,
                                    labelView2,
                                    labelView3,
                                    imageView2
                            );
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

    public static ConstraintCardBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent, so the inflated root gets no parent-derived layout params and is never
        // attached.
        return inflate(layoutInflater, null, false);
    }

    public static ConstraintCardBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z
    ) {
        View inflate = layoutInflater.inflate(2131558496, viewGroup, false);
        // Attaching is done here rather than by the inflater; z true requires a non-null
        // viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
