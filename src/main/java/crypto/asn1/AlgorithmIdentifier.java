package crypto.asn1;

import org.bouncycastle.asn1.Z_2;
import org.bouncycastle.asn1.d_2;
import org.bouncycastle.asn1.e_2;
import org.bouncycastle.asn1.l_2;
import org.bouncycastle.asn1.m_2;
import org.bouncycastle.asn1.q_2;
import org.bouncycastle.asn1.r_2;

/**
 * Algorithm plus optional parameters, encoded as a one- or two-element sequence.
 */
public class AlgorithmIdentifier extends l_2 {
    private m_2 algorithm;
    private d_2 parameters;

    /**
     * Returns instances as they are and parses other non-null input as a sequence. Null gives
     * null.
     */
    public static AlgorithmIdentifier getInstance(Object obj) {
        if (obj instanceof AlgorithmIdentifier) {
            return (AlgorithmIdentifier) obj;
        }
        if (obj != null) {
            return new AlgorithmIdentifier(r_2.D(obj));
        }
        return null;
    }

    public AlgorithmIdentifier(m_2 algorithm) {
        this.algorithm = algorithm;
    }

    private AlgorithmIdentifier(r_2 seq) {
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        this.algorithm = m_2.I(seq.E(0));
        // A single-element sequence leaves parameters null.
        this.parameters = seq.size() == 2 ? seq.E(1) : null;
    }

    @Override
    public q_2 d() {
        e_2 vector = new e_2(2);
        vector.a(this.algorithm);
        d_2 params = this.parameters;
        // Absent parameters are omitted, so the output then has one element.
        if (params != null) {
            vector.a(params);
        }
        return new Z_2(vector);
    }

    public m_2 getAlgorithm() {
        return this.algorithm;
    }

    public d_2 getParameters() {
        return this.parameters;
    }

    public AlgorithmIdentifier(m_2 algorithm, d_2 parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }
}
