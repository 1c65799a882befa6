package app.overlay;

import app.data.DataManager;
import app.network.api.ApiService;

import io.reactivex.Observable;

public interface MowerRepository {
    void setPowerEnabledBooleanNotification(DataManager dataManager, boolean enabled);

    /**
     * Three ids and mode are all int, so argument order is not type-checked.
     */
    Observable createRequest(ApiService service, String authHeader, String robotSerial, int robotId, int locationId, int shuntId, int mode);
}
