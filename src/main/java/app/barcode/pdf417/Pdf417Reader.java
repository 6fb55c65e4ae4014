package app.barcode.pdf417;

import decoding.ContactFilters;
import detection.Detector;
import detection.DetectorResult;
import scanning.ScanResultDecoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode PDF417 codes in an image.
 *
 */
public final class Pdf417Reader implements Reader {

    /**
     * Shared zero-length array handed to toArray so the returned array is typed Result[] without
     * allocating a new empty array each call.
     */
    private static final Result[] EMPTY_RESULT_ARRAY = new Result[0];

    /**
     * Locates and decodes a PDF417 code in an image.
     *
     * @return the {@link Result} of the first decoded PDF417 code
     * @throws NotFoundException if a PDF417 code cannot be found,
     * @throws FormatException if a PDF417 cannot be decoded
     */
    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
        return this.decode(image, null);
    }

    /**
     * Locates and decodes a PDF417 code in an image.
     *
     * @return the {@link Result} of the first decoded PDF417 code
     * @throws NotFoundException if a PDF417 code cannot be found,
     * @throws FormatException if a PDF417 cannot be decoded
     */
    @Override
    public Result decode(BinaryBitmap image, Map hints) throws NotFoundException, FormatException, ChecksumException {
        // Passing false asks the detector for a single symbol; only the first decoded result is
        // ever returned.
        Result[] result = decodeAll(image, hints, false /*multiple*/);
        // An empty array and a null first entry are both reported as NotFoundException, never as a
        // null result.
        if (result.length == 0 || result[0] == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        return result[0];
    }

    /**
     * The reader keeps no state between calls, so there is nothing to clear.
     */
    @Override
    public void reset() {
    }

    /**
     * Detects the PDF417 symbols in an image and decodes each of them.
     *
     * @return a {@link Result} array which holds all of the symbols decoded from the image
     */
    private static Result[] decodeAll(BinaryBitmap image, Map hints, boolean multiple)
        throws NotFoundException, ChecksumException, FormatException {

        List results = new ArrayList();
        DetectorResult detectorResult = Detector.detect(image, hints, multiple);
        List points = detectorResult.getCodewords();
        for (Iterator i = points.iterator(); i.hasNext();) {
            ResultPoint[] pointArray = (ResultPoint[]) i.next();
            // Each point array must hold at least eight entries; entries 4 to 7 go to the decoder,
            // and all eight feed the width bounds.
            ContactFilters decoderResult = ScanResultDecoder.createDecoderResult(detectorResult.getMetadata(), pointArray[4], pointArray[5], pointArray[6], pointArray[7],
                getMinCodewordWidth(pointArray), getMaxCodewordWidth(pointArray));
            Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), pointArray, BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getErrorCorrectionLevel());
            Pdf417ResultMetadata pdf417Metadata = (Pdf417ResultMetadata)decoderResult.getMetadata();
            if (pdf417Metadata != null) {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417Metadata);
            }
            results.add(result);
        }

        return (Result[]) results.toArray(EMPTY_RESULT_ARRAY);
    }

    private static int getMaxWidth(ResultPoint p1, ResultPoint p2) {
        if (p1 == null || p2 == null) {
            // A missing point yields 0 so it never raises the maximum.
            return 0;
        }
        // The cast truncates toward zero, so a distance of 12.9 becomes 12.
        return (int) Math.abs(p1.getX() - p2.getX());
    }

    private static int getMinWidth(ResultPoint p1, ResultPoint p2) {
        if (p1 == null || p2 == null) {
            // A missing point yields Integer.MAX_VALUE so a single missing point does not lower
            // the minimum.
            return Integer.MAX_VALUE;
        }
        return (int) Math.abs(p1.getX() - p2.getX());
    }

    /**
     * Widths from pairs (6,2) and (7,3) are scaled by 17/18 in integer arithmetic before
     * comparing, e.g. 180 becomes 3060 / 18 = 170.
     */
    private static int getMaxCodewordWidth(ResultPoint[] p) {
        return Math.max(
            Math.max(getMaxWidth(p[0], p[4]), getMaxWidth(p[6], p[2]) * 17 / 18),
            Math.max(getMaxWidth(p[1], p[5]), getMaxWidth(p[7], p[3]) * 17 / 18));
    }

    /**
     * Mirrors getMaxCodewordWidth with min in place of max and the same 17/18 scaling.
     */
    private static int getMinCodewordWidth(ResultPoint[] p) {
        return Math.min(
            Math.min(getMinWidth(p[0], p[4]), getMinWidth(p[6], p[2]) * 17 / 18),
            Math.min(getMinWidth(p[1], p[5]), getMinWidth(p[7], p[3]) * 17 / 18));
    }

}
