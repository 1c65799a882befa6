/*
 * Binds the view_recycler layout, whose root is itself the RecyclerView, so no child lookup is
 * needed. inflate creates the layout and bind wraps it, storing the same object as both root and
 * recyclerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotro.selrotro.R;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    private final RecyclerView root;

    public final RecyclerView recyclerView;

    private RecyclerBinding(final RecyclerView root, final RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        // The explicit null check gives a NullPointerException naming rootView, because there is
        // no child search here to fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws a ClassCastException if the view is not a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new RecyclerBinding((RecyclerView) rootView, recyclerView);
    }
}
