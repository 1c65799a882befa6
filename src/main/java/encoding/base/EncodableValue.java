/*
 * Observable that runs encodeBody on each subscription, then emits getPayload once.
 */
package encoding.base;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class EncodableValue extends Observable {
    protected abstract void encodeBody(Observer observer);

    protected abstract Object getPayload();

    @Override
    protected final void subscribeActual(Observer observer) {
        // encodeBody runs before the payload is fetched, so it can prepare what getPayload
        // returns.
        encodeBody(observer);
        observer.onNext(getPayload());
    }
}
