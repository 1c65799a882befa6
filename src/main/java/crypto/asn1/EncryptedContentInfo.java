/*
 * ASN.1 SEQUENCE that pairs an AlgorithmIdentifier with an OCTET STRING holding the encrypted
 * bytes. Values come from raw bytes, from an ASN.1 object that is DER-encoded into the octets, or
 * from parsing a sequence. toASN1Primitive writes the same two fields in that order. parseContent
 * reverses the ASN1Encodable constructor by decoding the stored octets back into an ASN.1
 * primitive.
 */
package crypto.asn1;

import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

public class EncryptedContentInfo extends ASN1Object {
    private AlgorithmIdentifier contentAlgorithm;
    private ASN1OctetString encryptedContent;

    public static EncryptedContentInfo getInstance(Object obj) {
        if (obj instanceof EncryptedContentInfo) {
            return (EncryptedContentInfo) obj;
        }
        if (obj != null) {
            return new EncryptedContentInfo(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    public EncryptedContentInfo(AlgorithmIdentifier algorithm, byte[] content) {
        this.encryptedContent = new DEROctetString(content);
        this.contentAlgorithm = algorithm;
    }

    /**
     * The content is DER-encoded into the octet string, and the encoding step is why IOException
     * can be thrown.
     */
    public EncryptedContentInfo(AlgorithmIdentifier algorithm, ASN1Encodable content) throws IOException {
        this.encryptedContent = new DEROctetString(content);
        this.contentAlgorithm = algorithm;
    }

    /**
     * Requires exactly two elements and reads them in order: first the algorithm identifier, then
     * the octet string; any other size throws IllegalArgumentException.
     */
    public EncryptedContentInfo(ASN1Sequence seq) {
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        Enumeration objects = seq.getObjects();
        this.contentAlgorithm = AlgorithmIdentifier.getInstance(objects.nextElement());
        this.encryptedContent = ASN1OctetString.getInstance(objects.nextElement());
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        vector.add(this.contentAlgorithm);
        vector.add(this.encryptedContent);
        return new DERSequence(vector);
    }

    public AlgorithmIdentifier getContentAlgorithm() {
        return this.contentAlgorithm;
    }

    public ASN1OctetString getEncryptedContent() {
        return this.encryptedContent;
    }

    /**
     * Works only when the octets hold a complete ASN.1 encoding, as made by the ASN1Encodable
     * constructor; raw bytes from the byte[] constructor may fail to parse and throw IOException.
     */
    public ASN1Primitive parseContent() throws IOException {
        return ASN1Primitive.fromByteArray(this.encryptedContent.getOctets());
    }
}
