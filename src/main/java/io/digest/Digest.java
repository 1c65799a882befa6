/*
 * Message digest contract: feed bytes with update calls, then write the result.
 */
package io.digest;

public interface Digest {
    String getAlgorithmName();

    int getDigestSize();

    int doFinal(byte[] out, int outOffset);

    void update(byte[] in, int inOffset, int length);

    void updateByte(byte input);
}
