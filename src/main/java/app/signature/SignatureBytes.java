package app.signature;

import java.util.Arrays;

public final class SignatureBytes extends SignatureBase {
    public final byte[] bytes;

    public SignatureBytes(byte[] bytes) {
        // Only the first 25 bytes go to the base class. A shorter array is padded with zero bytes
        // up to 25.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return this.bytes;
    }
}
