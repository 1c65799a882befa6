/*
 * Binds the view_joystick_controls layout: a ConstraintLayout with a JoystickView, a ProgressBar,
 * a SwitchCompat toggle and five CustomImageView images placed top, left, right, bottom and
 * center. Either inflate form feeds the inflated root to bind. bind finds the eight children in
 * order and builds the binding, throwing for the first id absent. The root doubles as the panel
 * field, so both refer to one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.JoystickView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JoystickControlsBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final CustomImageView imageBottom;

    public final CustomImageView imageCenter;

    public final CustomImageView imageLeft;

    public final CustomImageView imageRight;

    public final CustomImageView imageTop;

    public final JoystickView joystick;

    public final ProgressBar progress;

    /**
     * Not looked up by id: bind fills it with rootView, making it the same object that getRoot
     * returns.
     */
    public final ConstraintLayout panel;

    public final SwitchCompat toggle;

    /**
     * Takes eight child views plus root and panel, and bind passes the same rootView for both. The
     * argument order differs from the field order, and five parameters share the CustomImageView
     * type, so a swapped argument would compile and silently bind the wrong image.
     */
    private JoystickControlsBinding(final ConstraintLayout root, final CustomImageView imageTop,
            final CustomImageView imageLeft, final CustomImageView imageRight,
            final CustomImageView imageBottom, final JoystickView joystick,
            final ProgressBar progress, final CustomImageView imageCenter,
            final SwitchCompat toggle, final ConstraintLayout panel) {
        this.root = root;
        this.imageTop = imageTop;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageBottom = imageBottom;
        this.joystick = joystick;
        this.progress = progress;
        this.imageCenter = imageCenter;
        this.toggle = toggle;
        this.panel = panel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static JoystickControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent: the root gets no container layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoystickControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_joystick_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JoystickControlsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one falls through to the exception.
        int id;
        // Lookups follow the order top, left, right, bottom, joystick, progress, center, toggle;
        // because id is updated before each one, a layout missing both progress and toggle reports
        // progress, the earlier of the two.
        missingId: {
            id = R.id.image_top;
            CustomImageView imageTop = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageTop == null) {
                break missingId;
            }

            id = R.id.image_left;
            CustomImageView imageLeft = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.image_right;
            CustomImageView imageRight = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            id = R.id.image_bottom;
            CustomImageView imageBottom = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageBottom == null) {
                break missingId;
            }

            id = R.id.joystick;
            JoystickView joystick = (JoystickView) ViewBindings.findChildViewById(rootView, id);
            if (joystick == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.image_center;
            CustomImageView imageCenter = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageCenter == null) {
                break missingId;
            }

            // The toggle's id is joystick_toggle, not toggle, so this lookup does not match the
            // toggle id used in SwitchRowBinding.
            id = R.id.joystick_toggle;
            SwitchCompat toggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            // rootView is cast twice, once for root and once for panel; a root that is not a
            // ConstraintLayout fails here after every lookup has passed.
            return new JoystickControlsBinding((ConstraintLayout) rootView, imageTop, imageLeft,
                    imageRight, imageBottom, joystick, progress, imageCenter, toggle,
                    (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
