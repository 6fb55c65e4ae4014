/*
 * Finds the four corner points of a black region in a BinaryImage, throwing NotFoundException
 * whenever a step fails. The constructor places a small starting box, centred on the image by
 * default. detect first grows that box outward, side by side, until none of its four borders
 * touches black. It then searches each corner of the box along diagonals for the nearest black
 * pixel. Finally, computeCorners shifts those four points by one pixel each and returns them in
 * the order top-left, bottom-left, top-right, bottom-right.
 */
package app.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import imaging.BinaryImage;

public final class RectangleDetector {
    private final int bottom;
    private final BinaryImage image;
    private final int left;
    private final int right;
    private final int top;
    private final int height;
    private final int width;

    public RectangleDetector(BinaryImage image) throws NotFoundException {
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    /**
     * The box spans initSize / 2 on each side of (x, y). For a 100×80 image with the default size
     * of 10, this gives left 45, right 55, top 35 and bottom 45. A box that reaches past any image
     * edge is rejected at once.
     */
    public RectangleDetector(BinaryImage image, int initSize, int x, int y) throws NotFoundException {
        this.image = image;
        this.height = image.getHeight();
        this.width = image.getWidth();
        int halfsize = initSize / 2;
        this.left = x - halfsize;
        this.right = x + halfsize;
        this.top = y - halfsize;
        this.bottom = y + halfsize;
        if (this.top < 0 || this.left < 0 || this.bottom >= this.height || this.right >= this.width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    public ResultPoint[] detect() throws NotFoundException {
        boolean atLeastOneBlackPointFoundOnBottom = false;
        boolean atLeastOneBlackPointFoundAtRight = false;
        boolean atLeastOneBlackPointFoundAtLeft = false;
        boolean atLeastOneBlackPointFoundAtTop = false;
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean leftSide;
        boolean rightSide;
        // i is a flag that is set to 1 whenever any side grew in this pass. The outer loop repeats
        // until a full pass grows nothing. z is set as soon as a side runs off the image, and that
        // makes detect fail.
        int i = 1;
        boolean z = false;
        // Grow the box outward while any of its borders still touches a black point.
        while (i != 0 && !z) {
            i = 0;
            leftSide = true;
            // On each side, the box first keeps stepping outward, even over empty lines, until it
            // meets a line that holds black. After that it keeps stepping only while lines hold
            // black, and it stops at the first all-white line. Here the scan goes down column
            // right from top to bottom.
            while ((leftSide || !atLeastOneBlackPointFoundAtRight) && right < this.width) {
                leftSide = containsBlack(top, bottom, right, false);
                if (leftSide) {
                    right++;
                    atLeastOneBlackPointFoundAtRight = true;
                    i = 1;
                } else if (!atLeastOneBlackPointFoundAtRight) {
                    right++;
                }
            }
            // Each later side is tried only if the side before it stayed inside the image. A side
            // that ran off the edge skips the rest of the pass and marks the search as failed.
            if (right < this.width) {
                rightSide = true;
                while ((rightSide || !atLeastOneBlackPointFoundOnBottom) && bottom < this.height) {
                    rightSide = containsBlack(left, right, bottom, true);
                    if (rightSide) {
                        bottom++;
                        atLeastOneBlackPointFoundOnBottom = true;
                        i = 1;
                    } else if (!atLeastOneBlackPointFoundOnBottom) {
                        bottom++;
                    }
                }
                if (bottom < this.height) {
                    rightSide = true;
                    while ((rightSide || !atLeastOneBlackPointFoundAtLeft) && left >= 0) {
                        rightSide = containsBlack(top, bottom, left, false);
                        if (rightSide) {
                            left--;
                            atLeastOneBlackPointFoundAtLeft = true;
                            i = 1;
                        } else if (!atLeastOneBlackPointFoundAtLeft) {
                            left--;
                        }
                    }
                    if (left >= 0) {
                        rightSide = true;
                        while ((rightSide || !atLeastOneBlackPointFoundAtTop) && top >= 0) {
                            rightSide = containsBlack(left, right, top, true);
                            if (rightSide) {
                                top--;
                                atLeastOneBlackPointFoundAtTop = true;
                                i = 1;
                            } else if (!atLeastOneBlackPointFoundAtTop) {
                                top--;
                            }
                        }
                        if (top < 0) {
                            z = true;
                        }
                    } else {
                        z = true;
                    }
                } else {
                    z = true;
                }
            } else {
                z = true;
            }
        }
        if (z) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The box width is the limit on how far each corner search may reach.
        int maxSize = right - left;
        ResultPoint z2 = null;
        ResultPoint z3 = null;
        ResultPoint z4 = null;
        ResultPoint z5 = null;
        i = 1;
        while (z3 == null && i < maxSize) {
            // Tries ever longer diagonals across the bottom-left corner of the box, from (left,
            // bottom - i) toward (left + i, bottom), and keeps the first black pixel found. The
            // next three loops do the same for the top-left, top-right and bottom-right corners.
            z3 = findBlackPoint(left, bottom - i, left + i, bottom);
            i++;
        }
        if (z3 == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        i = 1;
        while (z4 == null && i < maxSize) {
            z4 = findBlackPoint(left, top + i, left + i, top);
            i++;
        }
        if (z4 == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        i = 1;
        while (z5 == null && i < maxSize) {
            z5 = findBlackPoint(right, top + i, right - i, top);
            i++;
        }
        if (z5 == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        i = 1;
        while (z2 == null && i < maxSize) {
            z2 = findBlackPoint(right, bottom - i, right - i, bottom);
            i++;
        }
        if (z2 != null) {
            // The arguments go in as bottom-right, bottom-left, top-right, top-left, matching the
            // parameter order of computeCorners.
            return computeCorners(z2, z3, z5, z4);
        }
        throw NotFoundException.getNotFoundInstance();
    }

    // Walks the segment from (x1, y1) towards (x2, y2) and returns the first black point on it.
    private ResultPoint findBlackPoint(float x1, float y1, float x2, float y2) {
        // Samples dist points starting at (x1, y1), so the end point itself is never tested. With
        // i = 3, the length is 4.24, which rounds to 4, so 4 pixels are checked. A length that
        // rounds to 0 checks nothing and returns null.
        int dist = GeometryUtils.round(GeometryUtils.distance(x1, y1, x2, y2));
        float xStep = (x2 - x1) / ((float) dist);
        float yStep = (y2 - y1) / ((float) dist);
        for (int i = 0; i < dist; i++) {
            int x = GeometryUtils.round((((float) i) * xStep) + x1);
            int y = GeometryUtils.round((((float) i) * yStep) + y1);
            if (this.image.isBlack(x, y)) {
                return new ResultPoint((float) x, (float) y);
            }
        }
        return null;
    }

    // Moves each corner one pixel towards the inside of the box.
    private ResultPoint[] computeCorners(ResultPoint bottomRight, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint topLeft) {
        float bottomLeftX = bottomLeft.getX();
        float bottomLeftY = bottomLeft.getY();
        float topLeftX = topLeft.getX();
        float topLeftY = topLeft.getY();
        float topRightX = topRight.getX();
        float topRightY = topRight.getY();
        float bottomRightX = bottomRight.getX();
        float bottomRightY = bottomRight.getY();
        // Which set of offsets is used depends on whether the bottom-right point lies left of the
        // image's horizontal centre. For a width of 100, the threshold is 50.0. A bottom-right x
        // of 60 takes the second branch, which moves top-left by (+1, +1) and bottom-right by (-1,
        // -1).
        if (bottomRightX < this.width / 2.0f) {
            return new ResultPoint[]{new ResultPoint(topLeftX - 1.0f, topLeftY + 1.0f), new ResultPoint(bottomLeftX + 1.0f, bottomLeftY + 1.0f), new ResultPoint(topRightX - 1.0f, topRightY - 1.0f), new ResultPoint(bottomRightX + 1.0f, bottomRightY - 1.0f)};
        }
        return new ResultPoint[]{new ResultPoint(topLeftX + 1.0f, topLeftY + 1.0f), new ResultPoint(bottomLeftX + 1.0f, bottomLeftY - 1.0f), new ResultPoint(topRightX - 1.0f, topRightY + 1.0f), new ResultPoint(bottomRightX - 1.0f, bottomRightY - 1.0f)};
    }

    /**
     * Tests the inclusive range a..b. When horizontal is true, that range is x along row fixed.
     * Otherwise it is y down column fixed.
     */
    private boolean containsBlack(int a, int b, int fixed, boolean horizontal) {
        if (horizontal) {
            for (int x = a; x <= b; x++) {
                if (this.image.isBlack(x, fixed)) {
                    return true;
                }
            }
        } else {
            for (int y = a; y <= b; y++) {
                if (this.image.isBlack(fixed, y)) {
                    return true;
                }
            }
        }
        return false;
    }
}
