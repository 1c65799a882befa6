/*
 * Android Handler subclass with the three usual constructors, each recording the main Looper in a
 * field.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    private final Looper mainLooper;

    /**
     * The no-argument super constructor binds this handler to the calling thread's Looper and
     * throws if that thread has none.
     */
    public MainHandler() {
        this.mainLooper = Looper.getMainLooper();
    }

    public MainHandler(Looper looper) {
        super(looper);
        this.mainLooper = Looper.getMainLooper();
    }

    public MainHandler(Looper looper, Callback callback) {
        super(looper, callback);
        this.mainLooper = Looper.getMainLooper();
    }
}
