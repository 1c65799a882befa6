/*
 * Binds a scrollable layout with save and cancel buttons, seven row containers, seven checkboxes,
 * two switches, a time range picker and a set of labels, icons and text views, each exposed as a
 * public final field. inflate builds the tree from a fixed layout resource and passes its root to
 * bind. bind finds forty-two children by id in ascending id order and either returns a binding
 * with every field filled or throws naming the first id it cannot find. The root is a
 * LockableScrollView, reachable both through getRoot and through the scrollView field. Nothing is
 * reassigned after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.CustomSwitchManageZones;
import com.selrotro.selrotro.widgets.CustomTimeRangePicker;
import com.selrotro.selrotro.widgets.GradientLabelView;
import com.selrotro.selrotro.widgets.LabelView;
import com.selrotro.selrotro.widgets.LockableScrollView;

public final class ManageZonesBinding3 implements androidx.viewbinding.ViewBinding {

    /**
     * Typed as LockableScrollView so getRoot can return that subtype instead of a plain View; bind
     * casts the root to this class, so any other root class fails.
     */
    private final LockableScrollView rootView;
    /**
     * Both buttons are required, so a layout with only one of them makes bind throw.
     */
    public final ButtonView saveButton;

    public final ButtonView cancelButton;

    /**
     * rowOne through rowSeven are seven separate required ConstraintLayout children, each found by
     * its own id; none is derived from another.
     */
    public final ConstraintLayout rowOne;

    public final ConstraintLayout rowTwo;

    public final ConstraintLayout rowThree;

    public final ConstraintLayout rowFour;

    public final ConstraintLayout rowFive;

    public final ConstraintLayout rowSix;

    public final ConstraintLayout rowSeven;

    public final GradientLabelView titleOne;

    public final GradientLabelView titleTwo;

    public final GradientLabelView titleThree;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    /**
     * The seven checkboxes are not contiguous in the field list: checkOne sits between iconTwo and
     * iconThree, matching the order bind looks them up in.
     */
    public final AppCompatCheckBox checkOne;

    public final ImageView iconThree;

    public final AppCompatCheckBox checkTwo;

    public final AppCompatCheckBox checkThree;

    public final AppCompatCheckBox checkFour;

    public final AppCompatCheckBox checkFive;

    public final AppCompatCheckBox checkSix;

    public final AppCompatCheckBox checkSeven;

    public final CustomImageView imagePreview;

    public final LabelView labelOne;

    public final LabelView labelTwo;

    public final LabelView labelThree;

    /**
     * textOne through textSix are cast to plain TextView, so any TextView subclass under those ids
     * passes, whereas the LabelView ids need that class or a subclass.
     */
    public final TextView textOne;

    public final TextView textTwo;

    public final LabelView labelFour;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    public final TextView textSix;

    public final LabelView labelFive;

    public final LabelView labelSix;

    public final LabelView labelSeven;

    public final LabelView labelEight;

    public final LabelView labelNine;

    public final LabelView labelTen;

    /**
     * Refers to the same object as rootView, so this field and getRoot are interchangeable; it is
     * not a separate child.
     */
    public final LockableScrollView scrollView;

    public final CustomSwitchManageZones switchOne;

    public final CustomSwitchManageZones switchTwo;

    /**
     * The last view looked up. A layout lacking only this view still runs all forty-one earlier
     * lookups before bind throws.
     */
    public final CustomTimeRangePicker timeRangePicker;

    /**
     * Private and assignment-only. bind is its only caller and passes the root twice, once as
     * rootView and once as scrollView.
     */
    private ManageZonesBinding3(LockableScrollView rootView, ButtonView saveButton,
            ButtonView cancelButton, ConstraintLayout rowOne, ConstraintLayout rowTwo,
            ConstraintLayout rowThree, ConstraintLayout rowFour, ConstraintLayout rowFive,
            ConstraintLayout rowSix, ConstraintLayout rowSeven, GradientLabelView titleOne,
            GradientLabelView titleTwo, GradientLabelView titleThree, ImageView iconOne,
            ImageView iconTwo, AppCompatCheckBox checkOne, ImageView iconThree,
            AppCompatCheckBox checkTwo, AppCompatCheckBox checkThree, AppCompatCheckBox checkFour,
            AppCompatCheckBox checkFive, AppCompatCheckBox checkSix, AppCompatCheckBox checkSeven,
            CustomImageView imagePreview, LabelView labelOne, LabelView labelTwo,
            LabelView labelThree, TextView textOne, TextView textTwo, LabelView labelFour,
            TextView textThree, TextView textFour, TextView textFive, TextView textSix,
            LabelView labelFive, LabelView labelSix, LabelView labelSeven, LabelView labelEight,
            LabelView labelNine, LabelView labelTen, LockableScrollView scrollView,
            CustomSwitchManageZones switchOne, CustomSwitchManageZones switchTwo,
            CustomTimeRangePicker timeRangePicker) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.checkOne = checkOne;
        this.iconThree = iconThree;
        this.checkTwo = checkTwo;
        this.checkThree = checkThree;
        this.checkFour = checkFour;
        this.checkFive = checkFive;
        this.checkSix = checkSix;
        this.checkSeven = checkSeven;
        this.imagePreview = imagePreview;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.labelFour = labelFour;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.scrollView = scrollView;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.timeRangePicker = timeRangePicker;
    }

    /**
     * Returns the covariant LockableScrollView type, so callers need no cast to use that class's
     * methods on the root.
     */
    @Override
    public LockableScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * detached until the caller adds it.
     */
    public static ManageZonesBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ManageZonesBinding3 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching because with true LayoutInflater returns the
        // parent rather than the inflated root, and bind would search the wrong tree. addView
        // attaches afterwards and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(2131558530, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go in ascending id order, so when several views are absent the one reported is the
     * lowest id among them. Each cast assumes the layout declares that id on a view of the
     * matching class; a mismatch throws ClassCastException instead of the missing-view error.
     */
    public static ManageZonesBinding3 bind(View rootView) {
        int id;
        // id always holds the view being looked up, so a missing one can be reported by name
        missingId: {
            id = 2131361986;
            ButtonView saveButton = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = 2131361987;
            ButtonView cancelButton = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // The seven rows are looked up back to back; if rowOne through rowThree exist but
            // rowFour does not, bind stops there and no later row, title or checkbox is checked.
            id = 2131362049;
            ConstraintLayout rowOne = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = 2131362051;
            ConstraintLayout rowTwo = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = 2131362052;
            ConstraintLayout rowThree = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = 2131362053;
            ConstraintLayout rowFour = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            id = 2131362054;
            ConstraintLayout rowFive = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rowFive == null) {
                break missingId;
            }

            id = 2131362055;
            ConstraintLayout rowSix = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rowSix == null) {
                break missingId;
            }

            id = 2131362056;
            ConstraintLayout rowSeven = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rowSeven == null) {
                break missingId;
            }

            // The three gradient titles are required like every other view here; none is optional
            // even if a screen never shows it.
            id = 2131362406;
            GradientLabelView titleOne = (GradientLabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleOne == null) {
                break missingId;
            }

            id = 2131362450;
            GradientLabelView titleTwo = (GradientLabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleTwo == null) {
                break missingId;
            }

            id = 2131362451;
            GradientLabelView titleThree = (GradientLabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleThree == null) {
                break missingId;
            }

            // Icon and checkbox lookups interleave because the order follows id value, not the
            // grouping by view type.
            id = 2131362568;
            ImageView iconOne = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = 2131362571;
            ImageView iconTwo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = 2131362572;
            AppCompatCheckBox checkOne = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkOne == null) {
                break missingId;
            }

            id = 2131362573;
            ImageView iconThree = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = 2131362575;
            AppCompatCheckBox checkTwo = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkTwo == null) {
                break missingId;
            }

            id = 2131362576;
            AppCompatCheckBox checkThree = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkThree == null) {
                break missingId;
            }

            id = 2131362577;
            AppCompatCheckBox checkFour = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkFour == null) {
                break missingId;
            }

            id = 2131362578;
            AppCompatCheckBox checkFive = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkFive == null) {
                break missingId;
            }

            id = 2131362579;
            AppCompatCheckBox checkSix = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkSix == null) {
                break missingId;
            }

            id = 2131362580;
            AppCompatCheckBox checkSeven = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkSeven == null) {
                break missingId;
            }

            // imagePreview is the only CustomImageView in this binding; a plain ImageView under
            // its id would fail the cast.
            id = 2131362590;
            CustomImageView imagePreview = (CustomImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imagePreview == null) {
                break missingId;
            }

            // The label and text view ids from here through labelNine are interleaved by type, so
            // the order of the fields does not group LabelView and TextView.
            id = 2131362655;
            LabelView labelOne = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = 2131362656;
            LabelView labelTwo = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = 2131362688;
            LabelView labelThree = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = 2131362689;
            TextView textOne = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = 2131362690;
            TextView textTwo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = 2131362691;
            LabelView labelFour = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = 2131362692;
            TextView textThree = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = 2131362693;
            TextView textFour = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = 2131362694;
            TextView textFive = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = 2131362695;
            TextView textSix = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = 2131362696;
            LabelView labelFive = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = 2131362697;
            LabelView labelSix = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = 2131362698;
            LabelView labelSeven = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = 2131362699;
            LabelView labelEight = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = 2131362700;
            LabelView labelNine = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }

            id = 2131362719;
            LabelView labelTen = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelTen == null) {
                break missingId;
            }

            // Taken from the root instead of looked up, since findChildViewById only searches
            // below rootView. Casting here means a root that is not a LockableScrollView throws
            // ClassCastException before the switches are checked.
            LockableScrollView scrollView = (LockableScrollView) rootView;

            // Both switches use CustomSwitchManageZones; a plain switch in the layout under either
            // id would fail the cast rather than be reported as missing.
            id = 2131363302;
            CustomSwitchManageZones switchOne = (CustomSwitchManageZones) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (switchOne == null) {
                break missingId;
            }

            id = 2131363306;
            CustomSwitchManageZones switchTwo = (CustomSwitchManageZones) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (switchTwo == null) {
                break missingId;
            }

            // The time range picker is the final required view; only after it is found does bind
            // build the object.
            id = 2131363395;
            CustomTimeRangePicker timeRangePicker = (CustomTimeRangePicker) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (timeRangePicker == null) {
                break missingId;
            }

            // Reached only when all forty-two lookups succeeded. rootView is cast again for the
            // root parameter, and that cast cannot fail because the same cast already passed at
            // scrollView.
            return new ManageZonesBinding3((LockableScrollView) rootView, saveButton, cancelButton,
                    rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix, rowSeven, titleOne, titleTwo,
                    titleThree, iconOne, iconTwo, checkOne, iconThree, checkTwo, checkThree,
                    checkFour, checkFive, checkSix, checkSeven, imagePreview, labelOne, labelTwo,
                    labelThree, textOne, textTwo, labelFour, textThree, textFour, textFive, textSix,
                    labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen, scrollView,
                    switchOne, switchTwo, timeRangePicker);
        }
        // Example: if every view up to labelTen exists but switchOne does not, id holds the value
        // assigned just before the switchOne lookup and its resource name goes into the message.
        // For an id the resources do not know, getResourceName throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that catch this get no partial binding, since the object is constructed only on
        // the success path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
