/*
 * Binds a layout rooted in a ScrollView that holds a header layout, a logo image, a title, a
 * switch layout with its switch, an action button, a RecyclerView and two labels. Both inflate
 * overloads end in bind; the one-argument form passes no parent and no attachment. bind resolves
 * nine children by resource ID in a fixed order and returns a binding only when all are present;
 * the first missing one triggers a NullPointerException naming its resource. The root is typed
 * ScrollView and is reached only through getRoot().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.CustomSwitch;
import com.selrotro.selrotro.widgets.LabelView;

public final class ScrollFormBinding2 implements ViewBinding {
    private final ScrollView rootView;
    public final ConstraintLayout headerLayout;
    public final ImageView logoImage;
    public final LabelView titleLabel;
    public final ConstraintLayout switchLayout;
    public final CustomSwitch toggleSwitch;
    public final ButtonView actionButton;
    public final RecyclerView itemList;
    public final LabelView footerLabel;
    public final LabelView statusLabel;

    private ScrollFormBinding2(
            ScrollView scrollView,
            ConstraintLayout constraintLayout,
            ImageView imageView,
            LabelView labelView,
            ConstraintLayout constraintLayout2,
            CustomSwitch customSwitch,
            ButtonView buttonView,
            RecyclerView recyclerView,
            LabelView labelView2,
            LabelView labelView3
    ) {
        this.rootView = scrollView;
        this.headerLayout = constraintLayout;
        this.logoImage = imageView;
        this.titleLabel = labelView;
        this.switchLayout = constraintLayout2;
        this.toggleSwitch = customSwitch;
        this.actionButton = buttonView;
        this.itemList = recyclerView;
        this.footerLabel = labelView2;
        this.statusLabel = labelView3;
    }

    public static ScrollFormBinding2 bind(View view) {
        // Tracks the ID under lookup so the failure message can name it; if only the RecyclerView
        // is missing, i was just set to its ID and that name is reported.
        int i = 2131362045;

        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, 2131362045);
        if (constraintLayout != null) {
            i = 2131362553;
            ImageView imageView = ViewBindings.findChildViewById(view, 2131362553);
            if (imageView != null) {
                i = 2131362679;
                LabelView labelView = ViewBindings.findChildViewById(view, 2131362679);
                if (labelView != null) {
                    i = 2131362815;
                    ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, 2131362815);
                    if (constraintLayout2 != null) {
                        i = 2131362816;
                        CustomSwitch customSwitch = ViewBindings.findChildViewById(view, 2131362816);
                        if (customSwitch != null) {
                            i = 2131362906;
                            // The button is looked up before the RecyclerView even though the
                            // RecyclerView's ID is numerically lower, so the reported missing view
                            // follows this code order, not ID order.
                            ButtonView buttonView = ViewBindings.findChildViewById(view, 2131362906);
                            if (buttonView != null) {
                                i = 2131362905;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(view, 2131362905);
                                if (recyclerView != null) {
                                    i = 2131363194;
                                    // This ID is searched only under this root, so another layout
                                    // that uses the same resource ID does not interfere.
                                    LabelView labelView2 = ViewBindings.findChildViewById(view, 2131363194);
                                    if (labelView2 != null) {
                                        i = 2131363399;
                                        LabelView labelView3 = ViewBindings.findChildViewById(view, 2131363399);
                                        if (labelView3 != null) {
                                            // The ScrollView cast runs only once all nine children
                                            // are found, so a root of another type fails here with
                                            // ClassCastException after the child checks.
                                            return new ScrollFormBinding2(
                                                    (ScrollView) view,
                                                    constraintLayout,
                                                    imageView,
                                                    labelView,
                                                    constraintLayout2,
                                                    customSwitch,
                                                    buttonView,
                                                    recyclerView,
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
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(i))
        );
    }

    public static ScrollFormBinding2 inflate(LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no parent-derived layout params and is never
        // attached.
        return inflate(layoutInflater, null, false);
    }

    public static ScrollFormBinding2 inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z
    ) {
        View inflate = layoutInflater.inflate(2131558497, viewGroup, false);
        // Attaching is separate from inflation; z true needs a non-null viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ScrollView getRoot() {
        // Returns the ScrollView passed at construction; the binding keeps no other reference to
        // the root.
        return this.rootView;
    }
}
