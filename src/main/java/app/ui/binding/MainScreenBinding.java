/*
 * Binds the main_screen layout, a ConstraintLayout that holds image views, state icons, a title,
 * two FrameLayout containers, a CoordinatorLayout, a RecyclerView list, a LabelView and a Toolbar.
 * The one-argument inflate forwards with no parent; the three-argument form inflates detached,
 * adds the result to parent only when asked, and then calls bind on the layout's own root. bind
 * finds sixteen children by id in a fixed order, casting the root to ConstraintLayout after the
 * first six, and throws NullPointerException naming the first id it cannot find. The root and
 * content fields hold the same object, and all fields are final and set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;
import com.selrotro.selrotro.widgets.StateImageView;

/**
 * Binding for R.layout.main_screen.
 */
public final class MainScreenBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; holds the same instance as content, because bind passes
     * content for both parameters.
     */
    private final ConstraintLayout root;
    /**
     * content is the root cast to ConstraintLayout, not a separate child view.
     */
    public final ConstraintLayout content;
    public final CoordinatorLayout coordinator;
    /**
     * Five views share the CustomImageView type: backgroundImage, thumbnail, preview and the two
     * action icons, each found by its own id.
     */
    public final CustomImageView actionIconOne, actionIconTwo, backgroundImage, preview, thumbnail;
    public final FrameLayout leftContainer, rightContainer;
    /**
     * label holds the view with id statusLabel.
     */
    public final LabelView label;
    public final RecyclerView list;
    /**
     * stateIcon, stateIconAlt and statusIcon are three StateImageViews with matching ids.
     */
    public final StateImageView stateIcon, stateIconAlt, statusIcon;
    public final TextView titleText;
    /**
     * An androidx appcompat Toolbar found by id toolbar.
     */
    public final Toolbar toolbar;

    /**
     * The parameter order differs from the field declaration order, and several parameters share a
     * type: five CustomImageViews, three StateImageViews and two FrameLayouts. Arguments swapped
     * among same-typed views still compile, so the call in bind must follow this order exactly.
     */
    private MainScreenBinding(ConstraintLayout root,
            CustomImageView backgroundImage, StateImageView stateIcon,
            StateImageView stateIconAlt, CustomImageView thumbnail,
            CustomImageView preview, StateImageView statusIcon,
            ConstraintLayout content, TextView titleText,
            FrameLayout leftContainer, FrameLayout rightContainer,
            CoordinatorLayout coordinator, CustomImageView actionIconOne,
            CustomImageView actionIconTwo, RecyclerView list,
            LabelView label, Toolbar toolbar) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.stateIcon = stateIcon;
        this.stateIconAlt = stateIconAlt;
        this.thumbnail = thumbnail;
        this.preview = preview;
        this.statusIcon = statusIcon;
        this.content = content;
        this.titleText = titleText;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.coordinator = coordinator;
        this.actionIconOne = actionIconOne;
        this.actionIconTwo = actionIconTwo;
        this.list = list;
        this.label = label;
        this.toolbar = toolbar;
    }

    @NonNull @Override public ConstraintLayout getRoot() { return root; }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and no attachment, so the returned root is detached until
        // the caller adds it, for example as an activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps root as the layout's own root for bind; parent contributes only
        // layout params.
        View root = inflater.inflate(R.layout.main_screen, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View root) {
        // Bind the background image
        CustomImageView backgroundImage = ViewBindings.findChildViewById(root, R.id.backgroundImage);
        // The lookup order decides which id is named when several are missing; backgroundImage is
        // reported first.
        if (backgroundImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.backgroundImage)));
        }

        // Bind the state icon views
        StateImageView stateIcon = ViewBindings.findChildViewById(root, R.id.stateIcon);
        if (stateIcon == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.stateIcon)));
        }

        // stateIconAlt is checked right after stateIcon, so a missing alternate icon is reported
        // before thumbnail or preview.
        StateImageView stateIconAlt = ViewBindings.findChildViewById(root, R.id.stateIconAlt);
        if (stateIconAlt == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.stateIconAlt)));
        }

        // Bind the thumbnail
        CustomImageView thumbnail = ViewBindings.findChildViewById(root, R.id.thumbnail);
        if (thumbnail == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.thumbnail)));
        }

        // Bind the preview
        CustomImageView preview = ViewBindings.findChildViewById(root, R.id.preview);
        if (preview == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.preview)));
        }

        // Bind the status icon
        StateImageView statusIcon = ViewBindings.findChildViewById(root, R.id.statusIcon);
        // After this check the root is cast to ConstraintLayout, so a root of another type throws
        // ClassCastException only if all six earlier lookups succeeded.
        if (statusIcon == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.statusIcon)));
        }

        // Bind the content area
        ConstraintLayout content = (ConstraintLayout) root;

        // Bind the title text
        TextView titleText = ViewBindings.findChildViewById(root, R.id.titleText);
        // The generic lookup result is cast to TextView at this assignment, so a view with id
        // titleText of another type throws ClassCastException.
        if (titleText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.titleText)));
        }

        // Bind the containers
        FrameLayout leftContainer = ViewBindings.findChildViewById(root, R.id.leftContainer);
        // leftContainer and rightContainer are checked separately so each reports its own id when
        // absent.
        if (leftContainer == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.leftContainer)));
        }

        FrameLayout rightContainer = ViewBindings.findChildViewById(root, R.id.rightContainer);
        if (rightContainer == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.rightContainer)));
        }

        // Bind the coordinator
        CoordinatorLayout coordinator = ViewBindings.findChildViewById(root, R.id.coordinator);
        // The coordinator is required like every other child; this bind treats no view as
        // optional.
        if (coordinator == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.coordinator)));
        }

        // Bind the action icons
        CustomImageView actionIconOne = ViewBindings.findChildViewById(root, R.id.actionIconOne);
        if (actionIconOne == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.actionIconOne)));
        }

        CustomImageView actionIconTwo = ViewBindings.findChildViewById(root, R.id.actionIconTwo);
        if (actionIconTwo == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.actionIconTwo)));
        }

        // Bind the list
        RecyclerView list = ViewBindings.findChildViewById(root, R.id.list);
        // list must be a RecyclerView; a view of another type with id list fails at this
        // assignment with ClassCastException.
        if (list == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.list)));
        }

        // Bind the label
        LabelView label = ViewBindings.findChildViewById(root, R.id.statusLabel);
        // The label field is filled from the view with id statusLabel.
        if (label == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.statusLabel)));
        }

        // Bind the toolbar
        Toolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
        // Last lookup; once it passes, all sixteen children are non-null.
        if (toolbar == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.toolbar)));
        }

        // content goes in as both root and content, so getRoot returns the same object as the
        // content field.
        return new MainScreenBinding(
            content, backgroundImage, stateIcon, stateIconAlt, thumbnail,
            preview, statusIcon, content, titleText,
            leftContainer, rightContainer, coordinator, actionIconOne,
            actionIconTwo, list, label, toolbar
        );
    }
}
