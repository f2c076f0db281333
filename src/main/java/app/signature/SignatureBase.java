package app.signature;

import java.util.Arrays;

/**
 * A signature to compare: two are equal when their getBytes() are.
 */
public abstract class SignatureBase {
    public final int hash;

    public SignatureBase(byte[] bytes) {
        this.hash = Arrays.hashCode(bytes);
    }

    public abstract byte[] getBytes();

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SignatureBase && Arrays.equals(getBytes(), ((SignatureBase) other).getBytes());
    }
}
