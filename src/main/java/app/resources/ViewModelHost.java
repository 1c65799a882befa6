package app.resources;

import androidx.lifecycle.LifecycleOwner;

/**
 * Hosts implementing this expose their DashboardRemoteSourceImpl through viewModel.
 */
public interface ViewModelHost extends LifecycleOwner {
    DashboardRemoteSourceImpl viewModel();
}
