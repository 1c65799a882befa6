/*
 * Turns an inflated card-editing layout into one object whose fields hold nine required child
 * views, so callers reach each view by field instead of by id. The inflate overloads build the
 * tree from a fixed layout resource and pass its root to bind. bind looks up each child by id in a
 * set order. It either returns a binding with every field filled or throws on the first id it
 * cannot find. After construction nothing is reassigned, and the binding holds plain references
 * into the view tree it was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.selrotro.selrotro.widgets.AppCardView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.EditTextView;
import com.selrotro.selrotro.widgets.LabelView;

public final class CardEditBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Exposed only through getRoot, which returns it typed as ConstraintLayout; bind makes that
     * cast only after all nine lookups succeed, so a root of another class throws
     * ClassCastException late rather than early.
     */
    private final ConstraintLayout rootView;
    public final EditTextView editText;

    public final FrameLayout frameContainer;

    public final ConstraintLayout contentLayout;

    public final CustomImageView previewImage;

    public final AppCardView cardView;

    public final Guideline guideline;

    public final CustomImageView closeImage;

    public final LabelView headerLabel;

    public final LabelView footerLabel;

    /**
     * Only stores references. Being private, it is reached solely through bind, which calls it
     * only after every lookup has returned a non-null view.
     */
    private CardEditBinding(ConstraintLayout rootView, EditTextView editText,
            FrameLayout frameContainer, ConstraintLayout contentLayout,
            CustomImageView previewImage, AppCardView cardView, Guideline guideline,
            CustomImageView closeImage, LabelView headerLabel, LabelView footerLabel) {
        this.rootView = rootView;
        this.editText = editText;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
        this.previewImage = previewImage;
        this.cardView = cardView;
        this.guideline = guideline;
        this.closeImage = closeImage;
        this.headerLabel = headerLabel;
        this.footerLabel = footerLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent and no attachment: the root gets no layout parameters from
     * a container, and the caller must add getRoot to one itself.
     */
    public static CardEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardEditBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching because with true LayoutInflater returns the parent
        // instead of the inflated root, and bind would then search the wrong tree. The parent
        // still supplies layout parameters here. The addView below does the attaching and needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(2131558468, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in ascending order of the id values, so when several views are absent the one
     * reported is the lowest id among them. findChildViewById searches below rootView, never
     * rootView itself, and each cast assumes the layout puts a view of that class under the id.
     */
    public static CardEditBinding bind(View rootView) {
        int id;
        // id always holds the view being looked up, so a missing one can be reported by name
        missingId: {
            id = 2131361932;
            EditTextView editText = (EditTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = 2131361933;
            FrameLayout frameContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = 2131361934;
            ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131361935;
            CustomImageView previewImage = (CustomImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = 2131361988;
            AppCardView cardView = (AppCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = 2131362435;
            Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = 2131362804;
            CustomImageView closeImage = (CustomImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = 2131362805;
            LabelView headerLabel = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerLabel == null) {
                break missingId;
            }

            id = 2131362934;
            LabelView footerLabel = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerLabel == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view.
            return new CardEditBinding((ConstraintLayout) rootView, editText, frameContainer,
                    contentLayout, previewImage, cardView, guideline, closeImage, headerLabel,
                    footerLabel);
        }
        // Example: if the first four views exist but cardView does not, id still holds the fifth
        // value when the block exits and its resource name goes into the message. For an id the
        // resources do not know, getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
