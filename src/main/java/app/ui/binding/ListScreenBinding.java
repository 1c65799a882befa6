/*
 * Binds a ConstraintLayout-rooted list screen made of a header layout, a RecyclerView, an image, a
 * linear button bar and three labels. The root is exposed twice, as the private rootView and the
 * public innerLayout, and both refer to the same object. inflate builds the tree from a fixed
 * layout resource and passes the root to bind. bind finds the seven children by ID in ascending
 * order and throws at the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.widgets.LabelView;

public final class ListScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, because bind passes the cast root for both parameters. Anything
     * done to the view through either field is seen through the other.
     */
    public final ConstraintLayout innerLayout;

    public final ConstraintLayout headerLayout;

    public final RecyclerView listView;

    public final ImageView imageView;

    public final LinearLayout buttonBar;

    public final LabelView titleLabel;

    public final LabelView subtitleLabel;

    public final LabelView footerLabel;

    private ListScreenBinding(ConstraintLayout rootView, ConstraintLayout innerLayout,
            ConstraintLayout headerLayout, RecyclerView listView, ImageView imageView,
            LinearLayout buttonBar, LabelView titleLabel, LabelView subtitleLabel,
            LabelView footerLabel) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.imageView = imageView;
        this.buttonBar = buttonBar;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.footerLabel = footerLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with a null parent and a false flag, so the tree comes back detached.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // inflate is told not to attach, so it returns the new root. Attaching happens below only
        // when the caller asks for it.
        View view = inflater.inflate(2131558483, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static ListScreenBinding bind(View view) {
        // The root view is also exposed as innerLayout.
        ConstraintLayout innerLayout = (ConstraintLayout) view;

        // The root is cast before any lookup. A root of another type therefore fails with
        // ClassCastException before any missing-ID check runs.
        int id;
        // Each lookup records its ID in id first. A null result breaks out with that ID kept for
        // the error message.
        missingId: {
            id = 2131362033;
            ConstraintLayout headerLayout;
            headerLayout = ViewBindings.findChildViewById(view, 2131362033);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131362464;
            RecyclerView listView;
            listView = ViewBindings.findChildViewById(view, 2131362464);
            if (listView == null) {
                break missingId;
            }

            id = 2131362536;
            ImageView imageView;
            imageView = ViewBindings.findChildViewById(view, 2131362536);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362636;
            LinearLayout buttonBar;
            buttonBar = ViewBindings.findChildViewById(view, 2131362636);
            if (buttonBar == null) {
                break missingId;
            }

            id = 2131362662;
            LabelView titleLabel;
            titleLabel = ViewBindings.findChildViewById(view, 2131362662);
            if (titleLabel == null) {
                break missingId;
            }

            id = 2131362717;
            LabelView subtitleLabel;
            subtitleLabel = ViewBindings.findChildViewById(view, 2131362717);
            if (subtitleLabel == null) {
                break missingId;
            }

            id = 2131362718;
            LabelView footerLabel;
            footerLabel = ViewBindings.findChildViewById(view, 2131362718);
            if (footerLabel == null) {
                break missingId;
            }

            // The cast root fills both the rootView and innerLayout positions. Only the other
            // seven arguments come from lookups.
            return new ListScreenBinding(innerLayout, innerLayout, headerLayout, listView, imageView, buttonBar, titleLabel, subtitleLabel, footerLabel);
        }
        // Reached only on a missing child. The message names the resource of the first ID that was
        // not found.
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
