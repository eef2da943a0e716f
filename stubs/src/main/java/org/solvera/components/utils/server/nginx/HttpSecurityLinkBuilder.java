package org.solvera.components.utils.server.nginx;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.servlet.http.HttpServletRequest;

/**
 * Stand-in for the platform's signed media links, read by nginx's secure link module set up as
 * <pre>
 * secure_link $arg_md5,$arg_expires;
 * secure_link_md5 "$secure_link_expires$uri &lt;secret&gt;";
 * </pre>
 * The secret is the system property secureLink.secret (default "solvera-media").
 */
public class HttpSecurityLinkBuilder {

    /** "md5=&lt;base64url md5, no padding&gt;&amp;expires=&lt;epoch seconds&gt;", valid for seconds from now. */
    public static String buildSecurityParamStr(HttpServletRequest request, String path, int seconds) {
        long expires = System.currentTimeMillis() / 1000 + seconds;
        String signed = expires + path + " " + System.getProperty("secureLink.secret", "solvera-media");
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
            return "md5=" + Base64.getUrlEncoder().withoutPadding().encodeToString(md5) + "&expires=" + expires;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
