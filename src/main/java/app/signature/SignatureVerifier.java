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
    public static SignatureBase matchSignature(PackageInfo packageInfo, SignatureBase... signatureBaseArr) {
        Signature[] singularSignature = packageInfo.signatures;
        if (singularSignature == null) {
            return null;
        }
        if (singularSignature.length != 1) {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
        }
        SignatureBytes sBytes = new SignatureBytes(singularSignature[0].toByteArray());
        for (int i = 0; i < signatureBaseArr.length; i++) {
            // The first candidate that equals the package signature wins, so argument order
            // decides which one is returned.
            if (signatureBaseArr[i].equals(sBytes)) {
                return signatureBaseArr[i];
            }
        }
        return null;
    }
}
