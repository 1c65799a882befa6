package bleconnection

/** What the pairing presenter is handed besides the DataManager; BleConnectionImpl gives it no member. */
interface BleConnection
