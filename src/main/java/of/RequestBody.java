/*
 * Abstract HTTP request body that reports a content type and a length and writes itself to a sink.
 * The Companion factories turn a String, ByteString, byte array or File into a body. The String
 * path picks a charset, encodes the text, then joins the byte-array path. Byte-array and
 * ByteString bodies are built by _RequestBodyCommonKt. The $default methods fill in arguments a
 * caller left out, guided by bits in a mask.
 */
package of;

import Ae.Pair;

import Df.BufferedSink;
import Df.ByteString;
import Df.Okio;
import Df.Source;

import Le.CloseableKt;

import Pe.DefaultConstructorMarker;
import Pe.Intrinsics;

import net.jalvovia.Internal;
import net.jalvovia._RequestBodyCommonKt;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Provides content for an HTTP request.
 */
public abstract class RequestBody {

    /**
     * Holds all the factories; the outer class's static create methods only forward to it.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Returns the Content-Type header for this body.
     */
    public abstract MediaType contentType();

    /**
     * Returns the number of bytes that will be written by [writeTo].
     */
    public abstract long contentLength();

    /**
     * Writes the request body to [sink].
     */
    public abstract void writeTo(BufferedSink sink) throws IOException;

    /**
     * Returns true if this body can only be sent as a duplex stream.
     */
    public boolean isDuplex() {
        // Both flags come from the common helpers unless a subclass overrides them.
        return _RequestBodyCommonKt.commonIsDuplex(this);
    }

    /**
     * Returns true if this body can only be sent once.
     */
    public boolean isOneShot() {
        return _RequestBodyCommonKt.commonIsOneShot(this);
    }

    public static final RequestBody create(MediaType contentType, ByteString content) {
        return Companion.create(contentType, content);
    }

    /**
     * Sends the whole array, because the Companion fills in offset 0 and the array length.
     */
    public static final RequestBody create(MediaType contentType, byte[] content) {
        return Companion.create(contentType, content);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RequestBody toRequestBody(ByteString byteString, MediaType contentType) {
            Intrinsics.checkNotNullParameter(byteString, "<this>");
            return _RequestBodyCommonKt.commonToRequestBody(byteString, contentType);
        }

        /**
         * The file is read lazily. contentLength calls file.length() each time it is asked, and
         * each writeTo opens a fresh Source, so one body can be written more than once.
         */
        public final RequestBody asRequestBody(final File file, final MediaType contentType) {
            Intrinsics.checkNotNullParameter(file, "<this>");
            return new RequestBody() {
                @Override
                public long contentLength() {
                    return file.length();
                }

                @Override
                public MediaType contentType() {
                    return contentType;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    Intrinsics.checkNotNullParameter(sink, "sink");
                    Source source = Okio.source(file);
                    // The Source is closed on both paths. On failure closeFinally receives the
                    // thrown cause before it propagates; on success it receives null.
                    try {
                        sink.writeAll(source);
                    } catch (Throwable cause) {
                        try {
                            throw cause;
                        } finally {
                            CloseableKt.closeFinally(source, cause);
                        }
                    }
                    CloseableKt.closeFinally(source, null);
                }
            };
        }

        public final RequestBody toRequestBody(String str, MediaType contentType) {
            Intrinsics.checkNotNullParameter(str, "<this>");
            // chooseCharset yields a charset for encoding and the media type the body will carry.
            // The returned media type, not the argument, is passed on.
            Pair orDefault = Internal.chooseCharset(contentType);
            Charset charset = (Charset) orDefault.component1();
            MediaType mediaType = (MediaType) orDefault.component2();
            byte[] bytes = str.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // Uses the whole encoded array: offset 0 and bytes.length.
            return toRequestBody(bytes, mediaType, 0, bytes.length);
        }

        public final RequestBody create(MediaType contentType, ByteString content) {
            Intrinsics.checkNotNullParameter(content, "content");
            return toRequestBody(content, contentType);
        }

        public final RequestBody create(MediaType contentType, byte[] content) {
            Intrinsics.checkNotNullParameter(content, "content");
            // Mask 12 sets bits 4 and 8, so create$default replaces offset with 0 and byteCount
            // with content.length. For example, a 10-byte array becomes create(type, content, 0,
            // 10).
            return create$default(this, contentType, content, 0, 0, 12, null);
        }

        public final RequestBody create(MediaType contentType, byte[] content, int offset, int byteCount) {
            Intrinsics.checkNotNullParameter(content, "content");
            return toRequestBody(content, contentType, offset, byteCount);
        }

        /**
         * Bit 1 of the mask means mediaType was left out, and it then becomes null.
         */
        public static RequestBody toRequestBody$default(Companion companion, String str, MediaType mediaType, int mask, Object marker) {
            if ((mask & 1) != 0) {
                mediaType = null;
            }
            return companion.toRequestBody(str, mediaType);
        }

        /**
         * Bits 4 and 8 stand for an omitted offset and byteCount; no other bits are tested here.
         */
        public static RequestBody create$default(Companion companion, MediaType mediaType, byte[] content, int offset, int byteCount, int mask, Object marker) {
            if ((mask & 4) != 0) {
                offset = 0;
            }
            if ((mask & 8) != 0) {
                // Reading content.length means content must be non-null even when only defaults
                // are used.
                byteCount = content.length;
            }
            return companion.create(mediaType, content, offset, byteCount);
        }

        /**
         * Bits 1, 2 and 4 mark an omitted mediaType, offset and byteCount. For example, mask 6
         * with a 5-byte array yields toRequestBody(content, mediaType, 0, 5).
         */
        public static RequestBody toRequestBody$default(Companion companion, byte[] content, MediaType mediaType, int offset, int byteCount, int mask, Object marker) {
            if ((mask & 1) != 0) {
                mediaType = null;
            }
            if ((mask & 2) != 0) {
                offset = 0;
            }
            if ((mask & 4) != 0) {
                byteCount = content.length;
            }
            return companion.toRequestBody(content, mediaType, offset, byteCount);
        }

        /**
         * Every byte-array path in this class, including the String one, ends here. offset and
         * byteCount are not checked at this level.
         */
        public final RequestBody toRequestBody(byte[] content, MediaType contentType, int offset, int byteCount) {
            Intrinsics.checkNotNullParameter(content, "<this>");
            return _RequestBodyCommonKt.commonToRequestBody(content, contentType, offset, byteCount);
        }
    }
}
