/*
 * Resolves charsets for x_2 media types and selects the cipher suites to use on a socket.
 */
package net.jalvovia;

import Ae.r_2;

import Pe.n_2;

import java.nio.charset.Charset;

import http.body.x_2;

import net.jalvovia.m_2;

public abstract class HttpUtilKt {
    public static final Charset charsetOrDefault(x_2 mediaType, Charset defaultValue) {
        n_2.j(defaultValue, "defaultValue");
        // Uses the media type's own result for defaultValue when that result is not null; a null
        // media type or a null result falls back to Ye.d_2.b, not to defaultValue.
        if (mediaType != null) {
            Charset c = mediaType.a(defaultValue);
            if (c != null) {
                return c;
            }
        }
        return Ye.d_2.b;
    }

    // Bit 0 of the mask selects the default charset in place of the given one.
    public static Charset charsetOrDefault$default(x_2 mediaType, Charset defaultValue, int mask, Object unused) {
        if ((mask & 1) != 0) {
            defaultValue = Ye.d_2.b;
        }
        return charsetOrDefault(mediaType, defaultValue);
    }

    public static final Ae.l_2 charsetWithMediaType(x_2 mediaType) {
        Charset charset = Ye.d_2.b;
        // A null media type is returned unchanged, paired with Ye.d_2.b.
        if (mediaType == null) {
            return r_2.a(charset, mediaType);
        }
        Charset charset2 = x_2.b(mediaType, null, 1, null);
        // When no charset comes back, the media type is rebuilt with "; charset=utf-8" appended,
        // so the returned media type names its charset.
        if (charset2 == null) {
            charset2 = Ye.d_2.b;
            mediaType = x_2.e.b(mediaType.toString() + "; charset=utf-8");
        }
        return r_2.a(charset2, mediaType);
    }

    public static final String[] intersectCipherSuites(of.l_2 connectionSpec, String[] socketEnabledCipherSuites) {
        n_2.j(connectionSpec, "<this>");
        n_2.j(socketEnabledCipherSuites, "socketEnabledCipherSuites");
        // A null d() on the spec leaves the socket's array as it is; otherwise the array is
        // combined with d() by m_2.z, using of.i_2.b.c().
        return connectionSpec.d() != null ? m_2.z(socketEnabledCipherSuites, connectionSpec.d(), of.i_2.b.c()) : socketEnabledCipherSuites;
    }
}
