package app.resources;

import androidx.lifecycle.r_2;

/**
 * Hosts implementing this expose their DashboardRemoteSourceImpl through viewModel.
 */
public interface ViewModelHost extends r_2 {
    DashboardRemoteSourceImpl viewModel();
}
