package encoding.base;

import p6.m_2;
import p6.q_2;

public abstract class EncodableValue extends m_2 {
    protected abstract void encodeBody(q_2 observer);

    protected abstract Object getPayload();

    /**
     * Subclasses supply body and payload. The body is always emitted before the payload.
     */
    @Override
    protected final void N(q_2 observer) {
        encodeBody(observer);
        observer.d(getPayload());
    }
}
