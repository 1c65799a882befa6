/*
 * Binds the view_expandable_section layout, a LinearLayout with a header, an image, two labels, an
 * ExpandableLayout and a nested detail panel. bind checks each child in order. For the
 * detail_panel child it delegates to DetailPanelBinding2.bind, so the nested panel's own twelve
 * views are validated too and can be reached through detailPanel. Any missing view, outer or
 * nested, ends in a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExpandableSectionBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * Refers to the same LinearLayout object as root; both fields are filled from rootView.
     */
    public final LinearLayout container;

    public final ExpandableLayout expandable;

    public final RelativeLayout header;

    public final CustomImageView image;

    public final LabelView labelFirst;

    public final LabelView labelSecond;

    /**
     * A nested binding rather than a View, which gives typed access to the panel's inner views.
     */
    public final DetailPanelBinding2 detailPanel;

    private ExpandableSectionBinding(final LinearLayout root, final LinearLayout container,
            final CustomImageView image, final DetailPanelBinding2 detailPanel,
            final ExpandableLayout expandable, final RelativeLayout header,
            final LabelView labelFirst, final LabelView labelSecond) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.detailPanel = detailPanel;
        this.expandable = expandable;
        this.header = header;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExpandableSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_expandable_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpandableSectionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one falls through to the exception.
        LinearLayout container = (LinearLayout) rootView;
        // The container cast just above runs before any lookup, so a root that is not a
        // LinearLayout fails with a ClassCastException even if every child exists.
        int id;
        missingId: {
            id = R.id.image;
            CustomImageView image = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.detail_panel;
            // Found as a plain View and checked for null here, so an absent panel is reported
            // under detail_panel. Once the panel is found, the nested bind below throws its own
            // message if one of the panel's inner views is missing, and that message names the
            // inner id instead.
            View detailView__detailPanel = ViewBindings.findChildViewById(rootView, id);
            if (detailView__detailPanel == null) {
                break missingId;
            }
            // Runs before expandable, header and the labels are looked up, so a fault inside the
            // panel is reported ahead of any missing outer view that comes later in the order.
            DetailPanelBinding2 detailPanel = DetailPanelBinding2.bind(detailView__detailPanel);

            id = R.id.expandable;
            ExpandableLayout expandable = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
            if (expandable == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.section_label_first;
            LabelView labelFirst = (LabelView) ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) {
                break missingId;
            }

            id = R.id.section_label_second;
            LabelView labelSecond = (LabelView) ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            // container is passed twice, once as root and once for the container field.
            return new ExpandableSectionBinding(container, container, image, detailPanel, expandable,
                    header, labelFirst, labelSecond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
