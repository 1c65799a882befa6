/*
 * Binds the single_schedule_layout row: a LinearLayout root holding a custom button, a checkbox, a
 * drag handle image, a plain view, a thumbnail and five LabelViews. Both inflate overloads end in
 * bind, and bind can also wrap an existing row view. bind runs every lookup inside a labeled
 * block. The first missing view breaks out to a single throw, which names that view's id. A
 * binding is created only when all ten children are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

public final class CheckableRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonView buttonView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ImageView dragHandle;

    /**
     * Held as a plain View with no specific type, yet still required: bind throws if
     * R.id.dummyView is absent.
     */
    @NonNull
    public final View dummyView;

    @NonNull
    public final LabelView labelOne;

    @NonNull
    public final CustomImageView profileThumbnail;

    @NonNull
    public final LabelView singleScheduleDate;

    @NonNull
    public final LabelView singleScheduleDuration;

    @NonNull
    public final LabelView singleScheduleStartTime;

    @NonNull
    public final LabelView singleScheduleZoneProfile;

    /**
     * Five LabelView parameters sit side by side (labelOne and the four singleSchedule views).
     * Swapping any two at the call site still compiles and silently binds the wrong labels.
     */
    private CheckableRowBinding(@NonNull LinearLayout rootView,
            @NonNull ButtonView buttonView, @NonNull AppCompatCheckBox checkBox,
            @NonNull ImageView dragHandle, @NonNull View dummyView, @NonNull LabelView labelOne,
            @NonNull CustomImageView profileThumbnail, @NonNull LabelView singleScheduleDate,
            @NonNull LabelView singleScheduleDuration, @NonNull LabelView singleScheduleStartTime,
            @NonNull LabelView singleScheduleZoneProfile) {
        this.rootView = rootView;
        this.buttonView = buttonView;
        this.checkBox = checkBox;
        this.dragHandle = dragHandle;
        this.dummyView = dummyView;
        this.labelOne = labelOne;
        this.profileThumbnail = profileThumbnail;
        this.singleScheduleDate = singleScheduleDate;
        this.singleScheduleDuration = singleScheduleDuration;
        this.singleScheduleStartTime = singleScheduleStartTime;
        this.singleScheduleZoneProfile = singleScheduleZoneProfile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload for a detached row. With a null parent, the root gets no parent-derived
     * layout parameters and is never attached.
     */
    @NonNull
    public static CheckableRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckableRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The binding's name differs from its layout resource, which is single_schedule_layout.
        View root = inflater.inflate(R.layout.single_schedule_layout, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent; attachToParent true with null throws
            // NullPointerException at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableRowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A successful pass returns from inside this block. Any break skips the return and lands
        // on the throw below, with id still holding the id that failed.
        missingId: {
            id = R.id.buttonView;
            ButtonView buttonView = ViewBindings.findChildViewById(rootView, id);
            // Example: if only R.id.checkBox were missing, this lookup would pass, the next would
            // break with id set to R.id.checkBox, and dragHandle onward would never be searched.
            if (buttonView == null) {
                break missingId;
            }

            id = R.id.checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.dragHandle;
            ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
            if (dragHandle == null) {
                break missingId;
            }

            id = R.id.dummyView;
            View dummyView = ViewBindings.findChildViewById(rootView, id);
            if (dummyView == null) {
                break missingId;
            }

            id = R.id.labelOne;
            LabelView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.profileThumbnail;
            CustomImageView profileThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (profileThumbnail == null) {
                break missingId;
            }

            id = R.id.singleScheduleDate;
            LabelView singleScheduleDate = ViewBindings.findChildViewById(rootView, id);
            if (singleScheduleDate == null) {
                break missingId;
            }

            id = R.id.singleScheduleDuration;
            LabelView singleScheduleDuration = ViewBindings.findChildViewById(rootView, id);
            if (singleScheduleDuration == null) {
                break missingId;
            }

            id = R.id.singleScheduleStartTime;
            LabelView singleScheduleStartTime = ViewBindings.findChildViewById(rootView, id);
            if (singleScheduleStartTime == null) {
                break missingId;
            }

            id = R.id.singleScheduleZoneProfile;
            LabelView singleScheduleZoneProfile = ViewBindings.findChildViewById(rootView, id);
            if (singleScheduleZoneProfile == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens only after all lookups succeed. A root of
            // another type fails with ClassCastException, not with the missing-view exception.
            return new CheckableRowBinding((LinearLayout) rootView, buttonView, checkBox, dragHandle, dummyView, labelOne, profileThumbnail, singleScheduleDate, singleScheduleDuration, singleScheduleStartTime, singleScheduleZoneProfile);
        }
        // Reached only through a break, so id is the first failed lookup; every earlier lookup in
        // the block succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
