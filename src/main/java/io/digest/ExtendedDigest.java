/*
 * Digest whose final step also takes an output length.
 */
package io.digest;

public interface ExtendedDigest extends Digest {
    int doFinalRange(byte[] out, int outOffset, int length);
}
