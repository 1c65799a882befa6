/*
 * Wraps an inflated Android layout whose root is a ConstraintLayout and exposes its header, two
 * images, six rows, seven LabelViews and seven TextViews as typed, final fields. The inflate
 * overloads build the view tree from a layout resource and hand the new root to bind. bind finds
 * every required child by its resource ID and casts it to its declared type. It then passes all of
 * them to the private constructor, so each instance comes from one bind call on one root. Callers
 * keep the binding and read or update the views through its public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.widgets.GradientLabelView;
import com.selrotro.selrotro.widgets.LabelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: every field is final and set once by the private constructor, so the only way
 * to get an instance is through bind or one of the inflate overloads, and each field keeps
 * pointing at the same view for the binding's lifetime.
 */
public final class DetailPanelBinding3 implements ViewBinding {
    /**
     * The same object bind received as its argument, narrowed to ConstraintLayout; callers reach
     * it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by its own ID under the root, so it is a separate view from rootView even though
     * both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final GradientLabelView gradientLabel;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final LabelView label1;

    @NonNull
    public final LabelView label2;

    @NonNull
    public final LabelView label3;

    @NonNull
    public final LabelView label4;

    @NonNull
    public final LabelView label5;

    @NonNull
    public final LabelView label6;

    @NonNull
    public final LabelView label7;

    /**
     * The six rows are typed LinearLayout, so the matching elements in the layout must be
     * LinearLayouts (or subclasses); any other view type under these IDs makes the cast in bind
     * throw ClassCastException rather than return a binding.
     */
    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final LinearLayout row4;

    @NonNull
    public final LinearLayout row5;

    @NonNull
    public final LinearLayout row6;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text7;

    /**
     * Parameter order must match the argument order in bind exactly. With seven LabelView, seven
     * TextView and six LinearLayout parameters, swapping two of the same type still compiles but
     * silently binds the wrong view to a field.
     */
    private DetailPanelBinding3(@NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout container, @NonNull final GradientLabelView gradientLabel,
            @NonNull final ImageView leftImage, @NonNull final LabelView label1,
            @NonNull final LabelView label2, @NonNull final LabelView label3,
            @NonNull final LabelView label4, @NonNull final LabelView label5,
            @NonNull final LabelView label6, @NonNull final LabelView label7,
            @NonNull final LinearLayout row1, @NonNull final LinearLayout row2,
            @NonNull final LinearLayout row3, @NonNull final LinearLayout row4,
            @NonNull final LinearLayout row5, @NonNull final LinearLayout row6,
            @NonNull final ImageView rightImage, @NonNull final TextView text1,
            @NonNull final TextView text2, @NonNull final TextView text3,
            @NonNull final TextView text4, @NonNull final TextView text5,
            @NonNull final TextView text6, @NonNull final TextView text7) {
        this.rootView = rootView;
        this.container = container;
        this.gradientLabel = gradientLabel;
        this.leftImage = leftImage;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.rightImage = rightImage;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
    }

    /**
     * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers can use
     * constraint-specific APIs on the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves each required child of rootView in a fixed sequence, failing fast. The first ID
     * with no matching view ends the method with a NullPointerException and none of the later IDs
     * are checked. The root itself must be a ConstraintLayout for the final cast to succeed.
     */
    @NonNull
    public static DetailPanelBinding3 bind(@NonNull final View rootView) {
        // Shared prefix for every failure message; the resource name of the missing ID is appended
        // to it.
        final var err = "Missing required view with ID: ";
        final var idContainer = 2131362058;
        // findChildViewById returns null when no view under the root carries the ID. The null
        // check below runs before the value is used, so the cast itself only fails when a view
        // exists but has the wrong type.
        final var container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idContainer);
        if (container == null) {
            // getResourceName turns the integer ID into its "package:type/entry" form, so the
            // message names the missing view instead of showing a raw number.
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idContainer)));
        }

        final var idGradientLabel = 2131362452;
        final var gradientLabel = (GradientLabelView) ViewBindings.findChildViewById(rootView, idGradientLabel);
        if (gradientLabel == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idGradientLabel)));
        }

        final var idLeftImage = 2131362582;
        final var leftImage = (ImageView) ViewBindings.findChildViewById(rootView, idLeftImage);
        if (leftImage == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLeftImage)));
        }

        final var idRightImage = 2131362583;
        final var rightImage = (ImageView) ViewBindings.findChildViewById(rootView, idRightImage);
        if (rightImage == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idRightImage)));
        }

        // Lookup order decides which failure is reported. If, say, row3 and label1 were both
        // absent, the message would name row3, because the rows are checked before any label, and
        // label1 would never be reached.
        final var idRow1 = 2131362637;
        final var row1 = (LinearLayout) ViewBindings.findChildViewById(rootView, idRow1);
        if (row1 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idRow1)));
        }

        final var idRow2 = 2131362638;
        final var row2 = (LinearLayout) ViewBindings.findChildViewById(rootView, idRow2);
        if (row2 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idRow2)));
        }

        final var idRow3 = 2131362639;
        final var row3 = (LinearLayout) ViewBindings.findChildViewById(rootView, idRow3);
        if (row3 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idRow3)));
        }

        final var idRow4 = 2131362640;
        final var row4 = (LinearLayout) ViewBindings.findChildViewById(rootView, idRow4);
        if (row4 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idRow4)));
        }

        final var idRow5 = 2131362641;
        final var row5 = (LinearLayout) ViewBindings.findChildViewById(rootView, idRow5);
        if (row5 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idRow5)));
        }

        final var idRow6 = 2131362642;
        final var row6 = (LinearLayout) ViewBindings.findChildViewById(rootView, idRow6);
        if (row6 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idRow6)));
        }

        final var idLabel1 = 2131362704;
        final var label1 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel1);
        if (label1 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel1)));
        }

        final var idLabel2 = 2131362705;
        final var label2 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel2);
        if (label2 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel2)));
        }

        final var idLabel3 = 2131362706;
        final var label3 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel3);
        if (label3 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel3)));
        }

        final var idLabel4 = 2131362707;
        final var label4 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel4);
        if (label4 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel4)));
        }

        // From here the checks interleave labels and texts: label5, text1 to text3, label6,
        // label7, then text4 to text7. A missing text2 is therefore reported before a missing
        // label6.
        final var idLabel5 = 2131363433;
        final var label5 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel5);
        if (label5 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel5)));
        }

        final var idText1 = 2131363434;
        final var text1 = (TextView) ViewBindings.findChildViewById(rootView, idText1);
        if (text1 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idText1)));
        }

        final var idText2 = 2131363435;
        final var text2 = (TextView) ViewBindings.findChildViewById(rootView, idText2);
        if (text2 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idText2)));
        }

        final var idText3 = 2131363436;
        final var text3 = (TextView) ViewBindings.findChildViewById(rootView, idText3);
        if (text3 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idText3)));
        }

        final var idLabel6 = 2131363437;
        final var label6 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel6);
        if (label6 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel6)));
        }

        final var idLabel7 = 2131363438;
        final var label7 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel7);
        if (label7 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel7)));
        }

        final var idText4 = 2131363439;
        final var text4 = (TextView) ViewBindings.findChildViewById(rootView, idText4);
        if (text4 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idText4)));
        }

        final var idText5 = 2131363440;
        final var text5 = (TextView) ViewBindings.findChildViewById(rootView, idText5);
        if (text5 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idText5)));
        }

        final var idText6 = 2131363441;
        final var text6 = (TextView) ViewBindings.findChildViewById(rootView, idText6);
        if (text6 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idText6)));
        }

        final var idText7 = 2131363442;
        final var text7 = (TextView) ViewBindings.findChildViewById(rootView, idText7);
        if (text7 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idText7)));
        }

        // The root is cast here only after all children are found, so a root of another type still
        // gets through every child check before failing with ClassCastException.
        return new DetailPanelBinding3((ConstraintLayout) rootView, container, gradientLabel, leftImage, 
                                      label1, label2, label3, label4, label5, label6, 
                                      label7, row1, row2, row3, row4, row5, 
                                      row6, rightImage, text1, text2, text3, 
                                      text4, text5, text6, text7);
    }

    /**
     * Convenience form with no parent: the root is inflated without parent layout params and is
     * not attached anywhere.
     */
    @NonNull
    public static DetailPanelBinding3 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached and attaches by hand, so the value passed to bind is the new layout
     * root and not the parent.
     */
    @NonNull
    public static DetailPanelBinding3 inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent produce layout params for the
        // root's layout attributes. With true, LayoutInflater would return parent instead of the
        // inflated root, and bind would then search the wrong tree.
        final var root = inflater.inflate(2131558534, parent, false);
        // parent must be non-null whenever attachToParent is true; with a null parent, addView is
        // called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs on the freshly inflated tree, so any required ID missing from the layout
        // surfaces here as a NullPointerException.
        return bind(root);
    }
}
