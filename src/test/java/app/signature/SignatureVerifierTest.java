package app.signature;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureVerifierTest {
    private static final byte[] APP = bytes(40, 7);
    private static final byte[] OTHER = bytes(40, 9);

    private static byte[] bytes(int length, int seed) {
        byte[] b = new byte[length];
        for (int i = 0; i < length; i++) {
            b[i] = (byte) (seed * i);
        }
        return b;
    }

    private static PackageInfo signedBy(byte[]... signatures) {
        PackageInfo info = new PackageInfo();
        info.signatures = new Signature[signatures.length];
        for (int i = 0; i < signatures.length; i++) {
            info.signatures[i] = new Signature(signatures[i]);
        }
        return info;
    }

    @Test
    public void oneInstanceForTheAppAndNoneForNull() {
        Context context = RuntimeEnvironment.getApplication();
        assertSame(SignatureVerifier.getInstance(context), SignatureVerifier.getInstance(context));
        try {
            SignatureVerifier.getInstance(null);
            throw new AssertionError("null was accepted");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void matchesTheCandidateWithTheSameBytes() {
        SignatureBase other = new SignatureBytes(OTHER);
        SignatureBase first = new LazyBytes(APP) {
            @Override
            public byte[] computeBytes() {
                return APP.clone();
            }
        };
        SignatureBase second = new SignatureBytes(APP.clone());
        assertSame(first, SignatureVerifier.matchSignature(signedBy(APP), other, first, second));
        assertNull(SignatureVerifier.matchSignature(signedBy(APP), other));
        assertNull(SignatureVerifier.matchSignature(signedBy(APP, OTHER), first));
        assertNull(SignatureVerifier.matchSignature(signedBy(), first));
    }
}
