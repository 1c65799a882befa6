package crypto.asn1;

import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.L_2;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

/**
 * Algorithm, then encrypted content, always encoded as a two-element sequence.
 */
public class EncryptedContentInfo extends ASN1Object {
    private AlgorithmIdentifier contentAlgorithm;
    private L_2 encryptedContent;

    /**
     * Instances pass through, other non-null input is parsed as a sequence, and null yields null.
     */
    public static EncryptedContentInfo getInstance(Object obj) {
        if (obj instanceof EncryptedContentInfo) {
            return (EncryptedContentInfo) obj;
        }
        if (obj != null) {
            return new EncryptedContentInfo(ASN1Sequence.D(obj));
        }
        return null;
    }

    public EncryptedContentInfo(AlgorithmIdentifier algorithm, byte[] content) {
        this.encryptedContent = new L_2(content);
        this.contentAlgorithm = algorithm;
    }

    /**
     * Takes an encodable value instead of raw bytes and may throw IOException.
     */
    public EncryptedContentInfo(AlgorithmIdentifier algorithm, ASN1Encodable content) throws IOException {
        this.encryptedContent = new L_2(content);
        this.contentAlgorithm = algorithm;
    }

    public EncryptedContentInfo(ASN1Sequence seq) {
        // Exactly two elements are required, read in order: algorithm first, then content.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        Enumeration objects = seq.F();
        this.contentAlgorithm = AlgorithmIdentifier.getInstance(objects.nextElement());
        this.encryptedContent = L_2.I(objects.nextElement());
    }

    @Override
    public ASN1Primitive d() {
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        vector.a(this.contentAlgorithm);
        vector.a(this.encryptedContent);
        return new DERSequence(vector);
    }

    public AlgorithmIdentifier getContentAlgorithm() {
        return this.contentAlgorithm;
    }

    public L_2 getEncryptedContent() {
        return this.encryptedContent;
    }

    /**
     * Parses the stored content into an object. This may throw IOException.
     */
    public ASN1Primitive parseContent() throws IOException {
        return ASN1Primitive.z(this.encryptedContent.F());
    }
}
