/*
 * Binds the views of a panel laid out in a ConstraintLayout: a header label, a LinearLayout
 * container, a divider, an inner ConstraintLayout panel, a footer and seven numbered labels.
 * Unlike the other bindings it offers only bind and no inflate, so it works on a view that is
 * already inflated; ExpandableSectionBinding calls it on its detail_panel child. bind walks twelve
 * ids in a fixed order and either returns a complete binding or throws for the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.LabelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LinearLayout container;

    /**
     * Typed as plain View, so the divider lookup involves no cast and any widget class with that
     * id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final LabelView labelFifth;

    @NonNull
    public final LabelView labelFirst;

    @NonNull
    public final LabelView labelFourth;

    @NonNull
    public final LabelView labelHeader;

    @NonNull
    public final LabelView labelSecond;

    @NonNull
    public final LabelView labelSeventh;

    @NonNull
    public final LabelView labelSixth;

    @NonNull
    public final LabelView labelThird;

    @NonNull
    public final ConstraintLayout panel;

    /**
     * Parameters arrive in lookup order from bind, not in field-declaration order; keep the call
     * in bind aligned with this list when adding a view, because many arguments share the
     * LabelView type and a swap would compile silently.
     */
    private DetailPanelBinding2(@NonNull final ConstraintLayout root,
            @NonNull final LabelView labelHeader, @NonNull final LinearLayout container,
            @NonNull final LabelView labelFirst, @NonNull final View divider,
            @NonNull final LabelView labelSecond, @NonNull final ConstraintLayout panel,
            @NonNull final LabelView labelThird, @NonNull final LabelView labelFourth,
            @NonNull final LabelView labelFifth, @NonNull final LabelView labelSixth,
            @NonNull final LabelView labelSeventh, @NonNull final ConstraintLayout footer) {
        this.root = root;
        this.labelHeader = labelHeader;
        this.container = container;
        this.labelFirst = labelFirst;
        this.divider = divider;
        this.labelSecond = labelSecond;
        this.panel = panel;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
        this.labelSeventh = labelSeventh;
        this.footer = footer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailPanelBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one falls through to the exception.
        int id;
        // id is reassigned before every lookup, so after a break it names exactly the view that
        // was not found; for example, if the header, container and first label exist but the
        // divider does not, the message reports the divider id.
        missingId: {
            id = R.id.label_header;
            LabelView labelHeader = (LabelView) ViewBindings.findChildViewById(rootView, id);
            if (labelHeader == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.detail_label_first;
            LabelView labelFirst = (LabelView) ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.detail_label_second;
            LabelView labelSecond = (LabelView) ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            id = R.id.panel;
            ConstraintLayout panel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.detail_label_third;
            LabelView labelThird = (LabelView) ViewBindings.findChildViewById(rootView, id);
            if (labelThird == null) {
                break missingId;
            }

            id = R.id.detail_label_fourth;
            LabelView labelFourth = (LabelView) ViewBindings.findChildViewById(rootView, id);
            if (labelFourth == null) {
                break missingId;
            }

            id = R.id.label_fifth;
            LabelView labelFifth = (LabelView) ViewBindings.findChildViewById(rootView, id);
            if (labelFifth == null) {
                break missingId;
            }

            id = R.id.label_sixth;
            LabelView labelSixth = (LabelView) ViewBindings.findChildViewById(rootView, id);
            if (labelSixth == null) {
                break missingId;
            }

            id = R.id.label_seventh;
            LabelView labelSeventh = (LabelView) ViewBindings.findChildViewById(rootView, id);
            if (labelSeventh == null) {
                break missingId;
            }

            id = R.id.footer;
            ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // rootView itself becomes the root and must be a ConstraintLayout, or this cast throws
            // a ClassCastException after all twelve lookups have succeeded.
            return new DetailPanelBinding2((ConstraintLayout) rootView, labelHeader, container,
                    labelFirst, divider, labelSecond, panel, labelThird, labelFourth, labelFifth,
                    labelSixth, labelSeventh, footer);
        }
        // getResourceName turns the numeric id into its resource name so the message shows the
        // readable identifier; it throws its own Resources.NotFoundException if the id has no
        // resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
