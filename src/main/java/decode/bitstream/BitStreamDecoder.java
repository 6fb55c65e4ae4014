/*
 * Decodes a sequence read through bits into text, using three segment decoders (numeric,
 * alphanumeric and a mixed set) that share one BitReader and one StringBuilder. decode walks the
 * sequence block by block. For each block, decodeBlock clears the builder, seeds it with any
 * carried text, positions the reader and calls decodeSegment. decodeSegment keeps dispatching to
 * the decoder chosen by the reader's mode state until a decoder reports done or stops moving the
 * position. Each decoder reads fixed-width codes through readBitsFrom and checks lookahead
 * patterns before choosing where the next block starts.
 */
package decode.bitstream;

import I6.a_2;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

final class BitStreamDecoder {

    /**
     * Accessed only through j() and d(); j() serves as the upper bound on every position checked.
     */
    private final a_2 bits;
    /**
     * Holds the current position and the mode state that decodeSegment consults; all decoders
     * share it.
     */
    private final BitReader reader = new BitReader();
    /**
     * Accumulates the current block's text; decodeBlock clears it at the start of each block.
     */
    private final StringBuilder result = new StringBuilder();

    BitStreamDecoder(a_2 bits) {
        this.bits = bits;
    }

    /**
     * Repeats while the chosen decoder advanced the position without finishing, so the next pass
     * can pick another decoder. A pass that neither moves nor finishes returns its block as is;
     * decodeBlock tolerates a null one.
     */
    private BlockResult decodeSegment() throws FormatException {
        while (true) {
            int pos = reader.getPosition();
            boolean done;
            StepResult stepResult;

            if (reader.inAlphanumericMode()) {
                stepResult = decodeAlphanumericSegment();
            } else if (reader.inByteMode()) {
                stepResult = decodeByteSegment();
            } else {
                stepResult = decodeNumericSegment();
            }
            done = stepResult.isDone();

            if (pos != reader.getPosition() && !done) {
                continue;
            }

            return stepResult.getBlock();
        }
    }

    /**
     * Consumes alphanumeric codes until the next code falls outside that set or a code reports the
     * end. It then consumes either a terminator or a numeric-prefix pattern clipped at j(), and
     * returns not done so decodeSegment can continue.
     */
    private StepResult decodeAlphanumericSegment() {
        while (isAlphanumericMode(reader.getPosition())) {
            CharResult charResult = decodeAlphanumericChar(reader.getPosition());
            reader.setPosition(charResult.getPosition());

            if (charResult.isEnd()) {
                BlockResult block = new BlockResult(reader.getPosition(), result.toString());
                return new StepResult(block, true);
            }

            result.append(charResult.getChar());
        }

        if (isTerminator(reader.getPosition())) {
            reader.skipBits(3);
            reader.skipPadding();
        } else if (isNumericPrefix(reader.getPosition())) {
            // Skips the five prefix positions only when more positions remain after them;
            // otherwise it jumps straight to j().
            if (reader.getPosition() + 5 < bits.j()) {
                reader.skipBits(5);
            } else {
                reader.setPosition(bits.j());
            }
            reader.skipToNextBlock();
        }

        return new StepResult(false);
    }

    /**
     * Codes are five bits wide when the five-bit value is 5..15, and six bits otherwise. Value 15
     * gives (char) 36; values 5..14 add 43, so 5 becomes 48; six-bit values 32..57 add 33, so 32
     * becomes 65; values 58..62 map through the switch.
     */
    private CharResult decodeAlphanumericChar(int position) {
        int value = readBitsFrom(position, 5);
        final int char2;

        if (value == 0x0F) {
            return new CharResult(position + 5, '$');
        }

        if (value >= 5 && value < 15) {
            return new CharResult(position + 5, (char) (value + 43));
        }

        value = readBitsFrom(position, 6);
        if (value >= 32 && value < 58) {
            return new CharResult(position + 6, (char) (value + 33));
        }

        switch (value) {
            case 58:
                char2 = 42;
                break;
            case 59:
                char2 = 44;
                break;
            case 60:
                char2 = 45;
                break;
            case 61:
                char2 = 46;
                break;
            case 62:
                char2 = 47;
                break;
            // Not reached from decodeAlphanumericSegment, because isAlphanumericMode accepts only
            // values that the branches above handle.
            default:
                throw new IllegalStateException("Decoding invalid alphanumeric value: " + value);
        }

        return new CharResult(position + 6, (char) char2);
    }

    /**
     * Same shape as the alphanumeric decoder but over the mixed set; after the loop, a numeric
     * prefix leads to alignToByte instead of skipToNextBlock.
     */
    private StepResult decodeByteSegment() throws FormatException {
        while (isByteMode(reader.getPosition())) {
            CharResult charResult = decodeMixedChar(reader.getPosition());
            reader.setPosition(charResult.getPosition());

            if (charResult.isEnd()) {
                BlockResult block = new BlockResult(reader.getPosition(), result.toString());
                return new StepResult(block, true);
            }

            result.append(charResult.getChar());
        }

        if (isTerminator(reader.getPosition())) {
            reader.skipBits(3);
            reader.skipPadding();
        } else if (isNumericPrefix(reader.getPosition())) {
            if (reader.getPosition() + 5 < bits.j()) {
                reader.skipBits(5);
            } else {
                reader.setPosition(bits.j());
            }
            reader.alignToByte();
        }

        return new StepResult(false);
    }

    /**
     * Tries widths in the order 5, 7 and 8. Five-bit codes match the alphanumeric ones. Seven-bit
     * values 64..89 add 1, so 64 becomes 65, and 90..115 add 7, so 90 becomes 97. Eight-bit values
     * 232..252 map through the table below.
     */
    private CharResult decodeMixedChar(int start) throws FormatException {
        int value = readBitsFrom(start, 5);
        final int char2;

        if (value == 0x0F) {
            return new CharResult(start + 5, '$');
        }

        if (value >= 5 && value < 15) {
            return new CharResult(start + 5, (char) (value + 43));
        }

        value = readBitsFrom(start, 7);

        if (value >= 0x40 && value < 0x5A) {
            return new CharResult(start + 7, (char) (value + 1));
        }

        if (value >= 0x5A && value < 0x74) {
            return new CharResult(start + 7, (char) (value + 7));
        }

        value = readBitsFrom(start, 8);

        // 8-bit codes map to punctuation characters
        switch (value) {
            case 232:
                char2 = 0x21;
                break;
            case 233:
                char2 = 0x22;
                break;
            case 234:
                char2 = 0x25;
                break;
            case 235:
                char2 = 0x26;
                break;
            case 236:
                char2 = 0x27;
                break;
            case 237:
                char2 = 0x28;
                break;
            case 238:
                char2 = 0x29;
                break;
            case 239:
                char2 = 0x2A;
                break;
            case 240:
                char2 = 0x2B;
                break;
            case 241:
                char2 = 0x2C;
                break;
            case 242:
                char2 = 0x2D;
                break;
            case 243:
                char2 = 0x2E;
                break;
            case 244:
                char2 = 0x2F;
                break;
            case 245:
                char2 = 0x3A;
                break;
            case 246:
                char2 = 0x3B;
                break;
            case 247:
                char2 = 0x3C;
                break;
            case 248:
                char2 = 0x3D;
                break;
            case 249:
                char2 = 0x3E;
                break;
            case 250:
                char2 = 0x3F;
                break;
            case 251:
                char2 = 0x5F;
                break;
            case 252:
                char2 = 0x20;
                break;

            // Any other eight-bit value throws FormatException; when called from the loop,
            // isByteMode has already rejected such values.
            default:
                throw FormatException.getFormatInstance();
        }

        return new CharResult(start + 8, (char) char2);
    }

    /**
     * True only when at least three positions remain before j() and d() is false for all three.
     */
    private boolean isTerminator(int position) {
        int numBits = 3;
        int bitsLeft = bits.j() - position;

        if (bitsLeft < numBits) {
            return false;
        }

        for (int i = 0; i < numBits; i++) {
            if (bits.d(position + i)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Matches the five-position pattern false, false, true, false, false, checking only the
     * positions before j(). One remaining position is enough, so a single false position right at
     * the end also matches.
     */
    private boolean isNumericPrefix(int position) {
        int numBits = 5;

        if (position + 1 > bits.j()) {
            return false;
        }

        for (int i = 0; i < numBits; i++) {
            if (position + i >= bits.j()) {
                break;
            }

            if (i == 2) {
                if (!bits.d(position + 2)) {
                    return false;
                }
            } else if (bits.d(position + i)) {
                return false;
            }
        }

        return true;
    }

    /**
     * True when up to four following positions, cut off at j(), are all false under d(); at least
     * one position must remain.
     */
    private boolean isAlphanumericPadding(int position) {
        int numBits = 4;

        if (position + 1 > bits.j()) {
            return false;
        }

        for (int i = 0; i < numBits; i++) {
            if (position + i >= bits.j()) {
                break;
            }

            if (bits.d(position + i)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Five-bit values 5..15 qualify. Otherwise the six-bit value starts with those same five bits,
     * so it is below 10 or at least 32, which makes the test effectively accept 32..62.
     */
    private boolean isAlphanumericMode(int position) {
        if (position + 5 > bits.j()) {
            return false;
        }

        int value = readBitsFrom(position, 5);

        if (value >= 5 && value < 16) {
            return true;
        }

        if (position + 6 > bits.j()) {
            return false;
        }

        value = readBitsFrom(position, 6);
        return value >= 16 && value < 63; // 63 not included
    }

    /**
     * Mirrors decodeMixedChar's widths and ranges, and returns false when too few positions remain
     * for a width it needs.
     */
    private boolean isByteMode(int position) {
        if (position + 5 > bits.j()) {
            return false;
        }

        int value = readBitsFrom(position, 5);

        if (value >= 5 && value < 16) {
            return true;
        }

        if (position + 7 > bits.j()) {
            return false;
        }

        value = readBitsFrom(position, 7);

        if (value >= 64 && value < 116) {
            return true;
        }

        if (position + 8 > bits.j()) {
            return false;
        }

        value = readBitsFrom(position, 8);
        return value >= 232 && value < 253;
    }

    /**
     * Reads seven-bit blocks holding two values until hasMoreNumeric fails or a block ends the
     * data. Each block appends its first value, then either ends the segment or appends the second
     * value too. An all-false padding pattern left afterwards is consumed after alignToByte.
     */
    private StepResult decodeNumericSegment() throws FormatException {
        while (hasMoreNumeric(reader.getPosition())) {
            MixedCharResult result = readCountBlock(reader.getPosition());
            reader.setPosition(result.getPosition());

            if (result.isEnd()) {
                BlockResult block;

                if (result.hasSecondChar()) {
                    block = new BlockResult(reader.getPosition(), this.result.toString());
                } else {
                    block = new BlockResult(reader.getPosition(), this.result.toString(), result.getSecondChar());
                }

                return new StepResult(block, true);
            }

            this.result.append(result.getFirstChar());

            if (result.hasSecondChar()) {
                BlockResult block = new BlockResult(reader.getPosition(), this.result.toString());
                return new StepResult(block, true);
            }

            this.result.append(result.getSecondChar());
        }

        if (isAlphanumericPadding(reader.getPosition())) {
            reader.alignToByte();
            reader.skipBits(4);
        }

        return new StepResult(false);
    }

    /**
     * With fewer than seven positions left, decoding continues only if at least four remain;
     * otherwise it continues when any of the next four positions is true under d().
     */
    private boolean hasMoreNumeric(int position) {
        if (position + 7 > bits.j()) {
            return position + 4 <= bits.j();
        }

        for (int i = position; i < position + 3; ++i) {
            if (bits.d(i)) {
                return true;
            }
        }

        return bits.d(position + 3);
    }

    /**
     * A full block is the seven-bit value minus 8, split by 11: value 50 gives 42, which yields 3
     * and 9. Near the end only four bits are read and the position jumps to j(); 0 gives 10 and
     * 10, and any other value v gives v - 1 and 10.
     */
    private MixedCharResult readCountBlock(int start) throws FormatException {
        int end = start + 7;

        // Check for end of data without padding
        if (end > bits.j()) {
            int bitsLeft = readBitsFrom(start, 4);

            if (bitsLeft == 0) {
                return new MixedCharResult(bits.j(), 10, 10);
            }

            return new MixedCharResult(bits.j(), bitsLeft - 1, 10);
        }

        // read 7-bit value and subtract the offset of 8
        int value = readBitsFrom(start, 7) - 8;

        // divide into 2 characters
        return new MixedCharResult(end, value / 11, value % 11);
    }

    int readBitsFrom(int position, int numBits) {
        return readBits(bits, position, numBits);
    }

    /**
     * The caller's builder, which shadows the field, collects the mapped text of every block and
     * is returned as a string. A carry from one block seeds the next block's text. The loop ends
     * only when a block leaves the position where it started.
     */
    String decode(StringBuilder result, int start) throws FormatException, NotFoundException {
        String carry = null;

        while (true) {
            BlockResult decodeResult = decodeBlock(start, carry);
            // mapSegment may return null, in which case the block adds nothing.
            String toAppend = SelectableAdapter.mapSegment(decodeResult.getText());

            if (toAppend != null) {
                result.append(toAppend);
            }

            if (decodeResult.hasCarry()) {
                carry = String.valueOf(decodeResult.getCarry());
            } else {
                carry = null;
            }

            if (start == decodeResult.getPosition()) {
                return result.toString();
            }

            start = decodeResult.getPosition();
        }
    }

    /**
     * Reuses the shared builder and reader, so text from the previous block is cleared here first
     * and the carry becomes the start of the new text.
     */
    BlockResult decodeBlock(int position, String carry) throws FormatException {
        result.setLength(0);

        if (carry != null) {
            result.append(carry);
        }

        reader.setPosition(position);
        BlockResult result = decodeSegment();

        // Without a carry, the result is rebuilt from the reader's final position and the
        // builder's text alone.
        if (result == null || !result.hasCarry()) {
            return new BlockResult(reader.getPosition(), this.result.toString());
        }

        return new BlockResult(reader.getPosition(), this.result.toString(), result.getCarry());
    }

    /**
     * For example, with numBits 5 and d() true at offsets 0 and 2, the result is 16 + 4 = 20.
     */
    static int readBits(a_2 bits, int start, int numBits) {
        int result = 0;

        for (int i = 0; i < numBits; i++) {
            if (bits.d(start + i)) {
                // bits are read most significant first
                result |= 1 << numBits - i - 1;
            }
        }

        return result;
    }
}
