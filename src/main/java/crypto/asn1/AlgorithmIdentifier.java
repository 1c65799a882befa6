/*
 * ASN.1 value that pairs an algorithm object identifier with optional parameters, encoded as a
 * SEQUENCE of one or two elements. getInstance either returns an existing instance or parses a
 * sequence, and toASN1Primitive writes the fields back out in DER. Parameters are only encoded
 * when they are non-null. A one-element sequence therefore round-trips to one element, and a
 * two-element sequence round-trips to two.
 */
package crypto.asn1;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

public class AlgorithmIdentifier extends ASN1Object {
    private ASN1ObjectIdentifier algorithm;
    private ASN1Encodable parameters;

    /**
     * Returns the object itself when it already is an AlgorithmIdentifier, null for null input,
     * and otherwise converts it to a sequence and parses that.
     */
    public static AlgorithmIdentifier getInstance(Object obj) {
        if (obj instanceof AlgorithmIdentifier) {
            return (AlgorithmIdentifier) obj;
        }
        if (obj != null) {
            return new AlgorithmIdentifier(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    public AlgorithmIdentifier(ASN1ObjectIdentifier algorithm) {
        this.algorithm = algorithm;
    }

    /**
     * Accepts only sequences of size 1 or 2; element 0 must be the OID, and element 1, when
     * present, becomes the parameters.
     */
    private AlgorithmIdentifier(ASN1Sequence seq) {
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        this.algorithm = ASN1ObjectIdentifier.getInstance(seq.getObjectAt(0));
        this.parameters = seq.size() == 2 ? seq.getObjectAt(1) : null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // Capacity 2 matches the most elements this SEQUENCE can hold.
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        vector.add(this.algorithm);
        ASN1Encodable params = this.parameters;
        if (params != null) {
            vector.add(params);
        }
        return new DERSequence(vector);
    }

    public ASN1ObjectIdentifier getAlgorithm() {
        return this.algorithm;
    }

    public ASN1Encodable getParameters() {
        return this.parameters;
    }

    public AlgorithmIdentifier(ASN1ObjectIdentifier algorithm, ASN1Encodable parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }
}
