package crypto.asn1;

import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.L_2;
import org.bouncycastle.asn1.Z_2;
import org.bouncycastle.asn1.d_2;
import org.bouncycastle.asn1.e_2;
import org.bouncycastle.asn1.l_2;
import org.bouncycastle.asn1.q_2;
import org.bouncycastle.asn1.r_2;

/**
 * Algorithm, then encrypted content, always encoded as a two-element sequence.
 */
public class EncryptedContentInfo extends l_2 {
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
            return new EncryptedContentInfo(r_2.D(obj));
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
    public EncryptedContentInfo(AlgorithmIdentifier algorithm, d_2 content) throws IOException {
        this.encryptedContent = new L_2(content);
        this.contentAlgorithm = algorithm;
    }

    public EncryptedContentInfo(r_2 seq) {
        // Exactly two elements are required, read in order: algorithm first, then content.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        Enumeration objects = seq.F();
        this.contentAlgorithm = AlgorithmIdentifier.getInstance(objects.nextElement());
        this.encryptedContent = L_2.I(objects.nextElement());
    }

    @Override
    public q_2 d() {
        e_2 vector = new e_2(2);
        vector.a(this.contentAlgorithm);
        vector.a(this.encryptedContent);
        return new Z_2(vector);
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
    public q_2 parseContent() throws IOException {
        return q_2.z(this.encryptedContent.F());
    }
}
