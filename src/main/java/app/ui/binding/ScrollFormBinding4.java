/*
 * Binds a form layout whose root is a ScrollView, exposing a ButtonView, an EditTextView, five
 * LabelViews and four ConstraintLayout rows. inflate builds the view tree and bind resolves each
 * child by ID. bind stops at the first missing view with a NullPointerException, then narrows the
 * root to ScrollView and stores everything in final public fields. The root type differs from most
 * sibling bindings, so getRoot is typed ScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.EditTextView;
import com.selrotro.selrotro.widgets.LabelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind or inflate; the private constructor and final fields fix which
 * views a binding points to.
 */
public final class ScrollFormBinding4 implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ButtonView button;

    @NonNull
    public final EditTextView editText;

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
    public final ConstraintLayout row1;

    @NonNull
    public final ConstraintLayout row2;

    @NonNull
    public final ConstraintLayout row3;

    @NonNull
    public final ConstraintLayout row4;

    /**
     * bind passes arguments in lookup order (label1, row1, label2, label3, row2, label4, row3,
     * button, editText, label5, row4), not field order. The five LabelView and four
     * ConstraintLayout parameters can be swapped without a compile error.
     */
    private ScrollFormBinding4(@NonNull final ScrollView rootView, @NonNull final LabelView label1,
            @NonNull final ConstraintLayout row1, @NonNull final LabelView label2,
            @NonNull final LabelView label3, @NonNull final ConstraintLayout row2,
            @NonNull final LabelView label4, @NonNull final ConstraintLayout row3,
            @NonNull final ButtonView button, @NonNull final EditTextView editText,
            @NonNull final LabelView label5, @NonNull final ConstraintLayout row4) {
        this.rootView = rootView;
        this.button = button;
        this.editText = editText;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
    }

    /**
     * Returns the root narrowed to ScrollView, so scroll APIs are usable on it without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Lookups follow the constructor's argument sequence. The first absent ID throws a
     * NullPointerException carrying its resource name, so a layout missing both label2 and row4
     * reports only label2.
     */
    @NonNull
    public static ScrollFormBinding4 bind(@NonNull final View rootView) {
        final var err = "Missing required view with ID: ";
        final var idLabel1 = 2131362083;
        final var label1 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel1);
        if (label1 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel1)));
        }

        final var idRow1 = 2131362084;
        final var row1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idRow1);
        if (row1 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idRow1)));
        }

        final var idLabel2 = 2131362085;
        final var label2 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel2);
        if (label2 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel2)));
        }

        final var idLabel3 = 2131362086;
        final var label3 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel3);
        if (label3 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel3)));
        }

        final var idRow2 = 2131362087;
        final var row2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idRow2);
        if (row2 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idRow2)));
        }

        final var idLabel4 = 2131362088;
        final var label4 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel4);
        if (label4 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel4)));
        }

        final var idRow3 = 2131362089;
        final var row3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idRow3);
        if (row3 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idRow3)));
        }

        final var idButton = 2131362090;
        final var button = (ButtonView) ViewBindings.findChildViewById(rootView, idButton);
        if (button == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idButton)));
        }

        final var idEditText = 2131362091;
        // The input field is bound like any other view; bind reads no text from it and does not
        // configure it.
        final var editText = (EditTextView) ViewBindings.findChildViewById(rootView, idEditText);
        if (editText == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idEditText)));
        }

        final var idLabel5 = 2131362092;
        final var label5 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel5);
        if (label5 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel5)));
        }

        // row4 is checked last, so an error naming it means every earlier view was found.
        final var idRow4 = 2131363321;
        final var row4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idRow4);
        if (row4 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idRow4)));
        }

        // The root must be a ScrollView; any other root type throws ClassCastException here after
        // all child checks have passed.
        return new ScrollFormBinding4((ScrollView) rootView, label1, row1, label2, 
                                     label3, row2, label4, row3, 
                                     button, editText, label5, row4);
    }

    /**
     * Delegates with no parent, so the root gets no parent layout params and stays detached.
     */
    @NonNull
    public static ScrollFormBinding4 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding4 inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the ScrollView root; if it were
        // attached during inflation, the parent would come back instead and bind would search it.
        final var root = inflater.inflate(2131558473, parent, false);
        // With true, parent must not be null, since the root is added to it directly.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
