package app.overlay;

import app.data.DataManager;
import app.network.api.SelrotroService;

import io.reactivex.Observable;

public interface MowerRepository {
    void setPowerEnabled(DataManager dataManager, boolean enabled);

    /**
     * The four resource ids are all int, so argument order is not type-checked.
     */
    Observable<?> createRequest(SelrotroService selrotroApi, String serialNumber, String deviceToken, int deviceIconRes, int settingsRes, int aboutRes, int buttonRes);
}
