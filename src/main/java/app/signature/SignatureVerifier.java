package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Log;

import support.util.ArgumentChecks;

public class SignatureVerifier {
    public static SignatureVerifier instance;

    public SignatureVerifier(Context context) {
        context.getApplicationContext();
    }

    public static SignatureVerifier getInstance(Context context) {
        SignatureVerifier signatureVerifier;
        ArgumentChecks.checkNotNull(context);
        synchronized (SignatureVerifier.class) {
            if (instance == null) {
                // Known signatures load once, under the class lock, before the instance is
                // published.
                KnownSignatures.init(context);
                instance = new SignatureVerifier(context);
            }
            signatureVerifier = instance;
        }
        return signatureVerifier;
    }

    /**
     * Returns null unless the package has exactly one signature. An empty array also returns null,
     * with the same log line.
     */
    public static SignatureBase matchSignature(PackageInfo packageInfo, SignatureBase... candidates) {
        Signature[] signatures = packageInfo.signatures;
        if (signatures == null) {
            return null;
        }
        if (signatures.length != 1) {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
        }
        SignatureBytes sBytes = new SignatureBytes(signatures[0].toByteArray());
        for (int i = 0; i < candidates.length; i++) {
            // The first candidate that equals the package signature wins, so argument order
            // decides which one is returned.
            if (candidates[i].equals(sBytes)) {
                return candidates[i];
            }
        }
        return null;
    }
}
