package crypto.util;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class CertificateUtils {
    /**
     * Returns null for null or empty input, on any parse failure, and for certificates that are
     * not X.509.
     */
    public static X509Certificate parseCertificate(byte[] in) {
        X509Certificate certificate = null;
        try {
            if (in != null && in.length != 0) {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                Certificate cert = certificateFactory.generateCertificate(new ByteArrayInputStream(in));
                // The non-X.509 case throws into the same catch, so it also ends as null.
                if (cert instanceof X509Certificate) certificate = (X509Certificate)cert;
                else throw new CertificateException("Not a X.509 certificate: " + cert.getType());
            }
        } catch (CertificateException certificateException) {
            // empty catch block
        }
        return certificate;
    }
}
