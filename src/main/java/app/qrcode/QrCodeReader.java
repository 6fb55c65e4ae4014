/*
 * Reads a QR code from a zxing BinaryBitmap and returns a zxing Result with its metadata. With the
 * PURE_BARCODE hint, extractPureBits samples a module grid directly and no result points are
 * reported. Otherwise Z6.c_2 is run on the image, and its result supplies both what is decoded and
 * the points. On either path zxing's Decoder produces the decoder result, and failures surface as
 * NotFoundException or FormatException.
 */
package app.qrcode;

import I6.b_2;
import I6.g_2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;

import java.util.List;
import java.util.Map;

public class QrCodeReader implements Reader {

    /**
     * Shared zero-length array, because pure reads report no corner points.
     */
    private static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

    private final Decoder decoder = new Decoder();

    public QrCodeReader() {
    }

    @Override
    public final Result decode(BinaryBitmap image, Map hints)
            throws NotFoundException, FormatException {
        ResultPoint[] points;
        I6.e_2 decoderResult;
        // The hint's value is never read; its presence alone selects the pure path. decode(image)
        // passes null hints, so it always takes the other path.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            // A pure barcode is read straight from the image without detection.
            b_2 bits = extractPureBits(image.a());
            decoderResult = decoder.decode(bits, hints);
            points = EMPTY_POINTS;
        } else {
            Z6.c_2 detector = new Z6.c_2(image.a());
            g_2 detectorResult = detector.e(hints);
            decoderResult = decoder.decode(detectorResult.a(), hints);
            points = detectorResult.b();
        }


        // When the decoder result carries QRCodeDecoderMetaData, zxing's mirrored correction is
        // applied to the points in place.
        if (decoderResult.d() instanceof QRCodeDecoderMetaData) {
            ((QRCodeDecoderMetaData) decoderResult.d()).applyMirroredCorrection(points);
        }

        Result result = new Result(decoderResult.h(), decoderResult.e(), points, BarcodeFormat.QR_CODE);

        List<byte[]> byteSegments = decoderResult.a();
        // Each metadata item is added only when present, and the structured-append pair only when
        // decoderResult.i() is true.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }

        String ecLevel = decoderResult.b();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }


        if (decoderResult.i()) {
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.g());
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.f());
        }
        return result;
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        return decode(image, null);
    }


    @Override
    public void reset() {
    }


    /**
     * Takes the two corner points from l() and h() as [x, y] pairs and samples one position per
     * module. Example: corners (10,10) and (93,93) with module size 4 give (93-10+1)/4 = 21, so
     * the grid is 21x21. A nudge of 2 moves the start to (12,12), and the last sample lands at
     * 12+20*4 = 92 ≤ 93, so no pull-back is needed. Samples fall at 12, 16, …, 92.
     */
    private static b_2 extractPureBits(b_2 image) throws NotFoundException {

        int[] leftTopBlack = image.l();
        int[] rightBottomBlack = image.h();
        if (leftTopBlack == null || rightBottomBlack == null) {
            throw NotFoundException.a();
        }

        float moduleSize = moduleSize(leftTopBlack, image);

        int top = leftTopBlack[1];
        int bottom = rightBottomBlack[1];
        int left = leftTopBlack[0];
        int right = rightBottomBlack[0];

        if (left >= right || top >= bottom) {
            throw NotFoundException.a();
        }
        if (bottom - top != right - left) {
            // Force the region to a square.
            right = left + (bottom - top);
            // The widened right edge must stay below image.m(), which moduleSize also uses as the
            // width.
            if (right >= image.m()) {
                throw NotFoundException.a();
            }
        }

        int matrixWidth = Math.round((right - left + 1) / moduleSize);
        int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.a();
        }
        // Rounding can give different counts for the two sides, and such regions are rejected
        // rather than sampled.
        if (matrixHeight != matrixWidth) {

            throw NotFoundException.a();
        }


        // Sample from the middle of each module.
        int nudge = (int) (moduleSize / 2.0f);
        top += nudge;
        left += nudge;


        // If the sample point of the last column passes the right edge, the start shifts back by
        // the overshoot, but only when the overshoot is within the nudge; a larger overshoot fails
        // the read.
        int nudgedTooFarRight = left + (int) ((matrixWidth - 1) * moduleSize) - right;
        if (nudgedTooFarRight > 0) {
            if (nudgedTooFarRight > nudge) {

                throw NotFoundException.a();
            }
            left -= nudgedTooFarRight;
        }

        // Same correction for the bottom edge.
        int nudgedTooFarDown = top + (int) ((matrixHeight - 1) * moduleSize) - bottom;
        if (nudgedTooFarDown > 0) {
            if (nudgedTooFarDown > nudge) {

                throw NotFoundException.a();
            }
            top -= nudgedTooFarDown;
        }


        b_2 bits = new b_2(matrixWidth, matrixHeight);
        for (int y = 0; y < matrixHeight; y++) {
            int iOffset = top + (int) (y * moduleSize);
            for (int x = 0; x < matrixWidth; x++) {
                // Sample positions are truncated to whole pixels, and bits.o is called for each
                // module where image.e is true.
                if (image.e(left + (int) (x * moduleSize), iOffset)) {
                    bits.o(x, y);
                }
            }
        }
        return bits;
    }

    // Walks the diagonal from the top-left corner across the finder pattern (7 modules wide).
    private static float moduleSize(int[] leftTopBlack, b_2 image) throws NotFoundException {
        int height = image.j();
        int width = image.m();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        // Counts colour changes along the diagonal, starting in black. The fifth change falls on
        // the first pixel after the 1+1+3+1+1 finder run. Example: with 4-pixel modules that pixel
        // is 28 steps in, and 28 / 7 gives 4.0.
        boolean inBlack = true;
        int transitions = 0;
        while (x < width && y < height) {
            if (inBlack != image.e(x, y)) {
                if (++transitions == 5) {
                    break;
                }
                inBlack = !inBlack;
            }
            x++;
            y++;
        }
        // Reaching either edge before the fifth change leaves no size to measure.
        if (x == width || y == height) {
            throw NotFoundException.a();
        }
        return (x - leftTopBlack[0]) / 7.0f;
    }

}
