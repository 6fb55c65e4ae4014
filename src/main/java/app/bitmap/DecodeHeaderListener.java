/*
 * Configures an ImageDecoder from Glide request options once the image header is known. It picks
 * the hardware or software allocator, a low-RAM memory policy for RGB_565 requests, failure on
 * partial images, a downsampled target size and a target color space. The constructor reads each
 * option once into final fields, so onHeaderDecoded only has to combine them with the header's
 * size and color space.
 */
package app.bitmap;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

public final class DecodeHeaderListener implements ImageDecoder.OnHeaderDecodedListener {

    private final int requestedWidth;

    private final int requestedHeight;

    private final DecodeFormat decodeFormat;

    private final DownsampleStrategy downsampler;

    /**
     * getInstance hands every listener the same HardwareConfigState instance.
     */
    private final HardwareConfigState strategy = HardwareConfigState.getInstance();

    private final boolean allowHardwareConfig;

    private final PreferredColorSpace colorSpace;

    public DecodeHeaderListener(int width, int height, Options options) {
        requestedWidth = width;
        requestedHeight = height;
        decodeFormat = options.get(Downsampler.DECODE_FORMAT);
        downsampler = options.get(DownsampleStrategy.OPTION);
        Option hardwareOption = Downsampler.ALLOW_HARDWARE_CONFIG;
        // The option may be absent, so a null value counts as false instead of failing when it is
        // unboxed.
        allowHardwareConfig = options.get(hardwareOption) != null && ((Boolean)
                options.get(hardwareOption)).booleanValue();
        colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    @Override
    public void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        // 3 = hardware allocator, 1 = software allocator
        if (strategy.isHardwareConfigAllowed(requestedWidth, requestedHeight, allowHardwareConfig, false)) {
            imageDecoder.setAllocator(3);
        } else {
            imageDecoder.setAllocator(1);
        }
        // 0 = low-RAM memory size policy
        if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
            imageDecoder.setMemorySizePolicy(0);
        }
        // Returning false from onPartialImage makes the decode fail with the DecodeException
        // instead of producing an image with an incomplete region.
        imageDecoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
            @Override
            public boolean onPartialImage(ImageDecoder.DecodeException e) {
                return false;
            }
        });
        Size size = imageInfo.getSize();
        // Integer.MIN_VALUE in either dimension means the original size, so that side falls back
        // to the header's own width or height before scaling.
        int targetWidth = requestedWidth == Integer.MIN_VALUE ? size.getWidth() : requestedWidth;
        int targetHeight = requestedHeight == Integer.MIN_VALUE ? size.getHeight() : requestedHeight;
        // The factor is applied to the source size rather than using the requested size directly,
        // which keeps the aspect ratio; for example, a factor of 0.25 on a 4000x3000 header gives
        // a 1000x750 target.
        float scaleFactor = downsampler.getScaleFactor(size.getWidth(), size.getHeight(), targetWidth, targetHeight);
        int targetSampledWidth = Math.round(scaleFactor * size.getWidth());
        int senpledHeight = Math.round(scaleFactor * size.getHeight());
        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
            size.getWidth();
            size.getHeight();
        }
        imageDecoder.setTargetSize(targetSampledWidth, senpledHeight);
        // With no preferred color space, or below API 26, the decoder's default color space is
        // left unchanged.
        if (colorSpace != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Display P3 is chosen only when it was requested and the source is wide gamut; a
                // narrow-gamut source or a missing source color space yields sRGB.
                final boolean isp3Eligible =
                        colorSpace == PreferredColorSpace.DISPLAY_P3
                                && imageInfo.getColorSpace() != null
                                && imageInfo.getColorSpace().isWideGamut();
                imageDecoder.setTargetColorSpace(
                        ColorSpace.get(
                                isp3Eligible
                                        ? ColorSpace.Named.DISPLAY_P3
                                        : ColorSpace.Named.SRGB));
            } else { // Implies O <= SDK_INT < P
                imageDecoder.setTargetColorSpace(
                        ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }
}
