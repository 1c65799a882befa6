package app.resources;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * Hosts implementing this expose their SavedStateRegistry through viewModel.
 */
public interface ViewModelHost extends LifecycleOwner {
    SavedStateRegistry viewModel();
}
