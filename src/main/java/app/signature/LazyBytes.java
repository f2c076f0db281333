package app.signature;

import java.lang.ref.WeakReference;

public abstract class LazyBytes extends SignatureBase {
    /**
     * Shared reference that always holds null, so the first getBytes call always computes.
     */
    public static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);
    public WeakReference<byte[]> cached = EMPTY_REF;

    public abstract byte[] computeBytes();

    public LazyBytes(byte[] bytes) {
        super(bytes);
    }

    // Recomputes the bytes once the weakly held copy has been collected.
    @Override
    public final byte[] getBytes() {
        byte[] bytes;
        // The lock keeps two threads from computing and replacing the cache at the same time.
        synchronized (this) {
            bytes = this.cached.get();
            if (bytes == null) {
                bytes = computeBytes();
                this.cached = new WeakReference<>(bytes);
            }
        }
        return bytes;
    }
}
