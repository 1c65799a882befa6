/*
 * Holds typed references to the views of the view_button_list layout, a LinearLayout holding a
 * button, four labels and a RecyclerView. inflate creates the layout and hands it to bind. bind
 * looks up each required child by id and builds the binding only when all of them are present;
 * otherwise it throws a NullPointerException naming the first missing id. Callers then reach the
 * views through the public final fields and through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.LabelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonListBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so the ViewBinding contract returns the root with
     * its concrete LinearLayout type.
     */
    private final LinearLayout root;

    public final ButtonView button;

    public final LabelView labelFirst;

    public final LabelView labelSecond;

    public final RecyclerView recyclerView;

    public final LabelView labelThird;

    public final LabelView labelFourth;

    private ButtonListBinding(final LinearLayout root, final ButtonView button,
            final LabelView labelFirst, final LabelView labelSecond,
            final RecyclerView recyclerView, final LabelView labelThird,
            final LabelView labelFourth) {
        this.root = root;
        this.button = button;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.recyclerView = recyclerView;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params from the
        // parent without adding the view, so a null parent is allowed here; attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.view_button_list, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one falls through to the exception.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path; id always
        // holds the id of the lookup that failed, because it is assigned before each search.
        missingId: {
            id = R.id.button;
            ButtonView button = (ButtonView) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.list_label_first;
            LabelView labelFirst = (LabelView) ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) {
                break missingId;
            }

            id = R.id.list_label_second;
            LabelView labelSecond = (LabelView) ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.list_label_third;
            LabelView labelThird = (LabelView) ViewBindings.findChildViewById(rootView, id);
            if (labelThird == null) {
                break missingId;
            }

            id = R.id.list_label_fourth;
            LabelView labelFourth = (LabelView) ViewBindings.findChildViewById(rootView, id);
            if (labelFourth == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view of another type fails with a
            // ClassCastException rather than with the missing-view message.
            return new ButtonListBinding((LinearLayout) rootView, button, labelFirst, labelSecond,
                    recyclerView, labelThird, labelFourth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
