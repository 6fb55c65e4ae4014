/*
 * Checks host strings and converts IP literals. isIpAddress and the two hasInvalid checks test a
 * host's shape, characters and dot-separated labels. parseIpv6 turns IPv6 text into 16 bytes and
 * calls parseIpv4Into for a trailing dotted quad. formatIpv6 turns 16 bytes back into text with
 * the longest zero run collapsed. Both parsers report malformed input by returning false or null.
 */
package net.jalvovia;

import Pe.n_2;

import net.jalvovia.m_2;

public abstract class IpAddressKt {
    /**
     * Matches either hex digits, a colon and then hex digits, colons or dots (IPv6 shape), or
     * digits and dots only (IPv4 shape); only the shape is checked, so 999.1 also fits.
     */
    private static final Ye.l_2 IP_ADDRESS_PATTERN = new Ye.l_2("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    public static final boolean isIpAddress(String host) {
        n_2.j(host, "<this>");
        return IP_ADDRESS_PATTERN.b(host);
    }

    public static final boolean hasInvalidHostChar(String host) {
        n_2.j(host, "<this>");
        int length = host.length();
        for (int i = 0; i < length; i++) {
            char c = host.charAt(i);
            // The n_2.l comparisons reject characters at or below 31 and at or above 127; the next
            // check rejects any character from the listed set.
            if (n_2.l(c, 31) <= 0 || n_2.l(c, 127) >= 0) {
                return true;
            }
            if (Ye.n_2.c0(" #%/:?@[\\]", c, 0, false, 6, null) != -1) {
                return true;
            }
        }
        return false;
    }

    // True when the host is empty, too long, or has a dot-separated label of 0 or 64+ characters.
    public static final boolean hasInvalidHostLabels(String host) {
        n_2.j(host, "<this>");
        int length = host.length();
        // Only hosts of 1 to 253 characters go on to the label loop.
        if (1 > length || length >= 254) {
            return true;
        }
        int labelStart = 0;
        int allValid = 0;
        while (true) {
            int hostLength;
            int labelLength;
            int labelEnd = Ye.n_2.c0(host, '.', labelStart, false, 4, null);
            if (labelEnd == -1) {
                hostLength = host.length();
                labelLength = hostLength - labelStart;
            } else {
                labelLength = labelEnd - labelStart;
            }
            if (1 > labelLength || labelLength >= 64) {
                break;
            }
            // When labelEnd is the last index, the loop stops as valid without measuring the empty
            // text after it, so one trailing dot is allowed; "a.." still fails because its second
            // label is empty.
            if (labelEnd == -1 || labelEnd == host.length() - 1) {
                allValid = 1;
                break;
            }
            labelStart = labelEnd + 1;
        }
        return allValid == 0;
    }

    // Writes four dotted decimal octets into address starting at addressOffset.
    public static final boolean parseIpv4Into(String input, int pos, int limit, byte[] address, int addressOffset) {
        n_2.j(input, "input");
        n_2.j(address, "address");
        int b = addressOffset;
        int groupEnd;
        for (; pos < limit; pos = groupEnd) {
            // Stops once address has no room left; extra groups that still fit are caught by the
            // final count check.
            if (b == address.length) {
                return false;
            }
            // Every group after the first must be preceded by a dot.
            if (b != addressOffset) {
                if (input.charAt(pos) != '.') {
                    return false;
                }
                pos++;
            }
            groupEnd = pos;
            int value = 0;
            for (; groupEnd < limit; groupEnd++) {
                char c = input.charAt(groupEnd);
                // A group ends at its first non-digit, and the outer loop then requires that
                // character to be a dot.
                if (n_2.l(c, 48) < 0 || n_2.l(c, 57) > 0) {
                    break;
                }
                // Leading zeros are not allowed.
                if (value == 0 && pos != groupEnd) {
                    return false;
                }
                // Builds the decimal value digit by digit; "256" reaches 256 on its last digit and
                // fails, while "255" passes.
                value = value * 10 + c - 48;
                if (value > 255) {
                    return false;
                }
            }
            // An empty group, as in 1..2.3.4, fails here.
            if (groupEnd - pos == 0) {
                return false;
            }
            address[b] = (byte) value;
            b++;
        }
        return b == addressOffset + 4;
    }

    public static final byte[] parseIpv6(String input, int pos, int limit) {
        n_2.j(input, "input");
        byte[] address = new byte[16];
        int pos2 = pos;
        // groupCount counts bytes, two per group; compress is the byte index where the "::" gap
        // goes, or -1 when there is none.
        int groupCount = 0;
        int compress = -1;
        int groupOffset = -1;
        while (pos2 < limit) {
            if (groupCount == address.length) {
                return null;
            }
            int bytesRead = pos2 + 2;
            if (bytesRead <= limit && Ye.n_2.M(input, "::", pos2, false, 4, null)) {
                if (compress != -1) {
                    return null;
                }
                // Counting one group for "::" before recording compress keeps those two still-zero
                // bytes as part of the gap; "1::" gives compress 4 and zeros through the end.
                groupCount += 2;
                if (bytesRead == limit) {
                    compress = groupCount;
                    pos2 = bytesRead;
                    break;
                } else {
                    compress = groupCount;
                    pos2 = bytesRead;
                    groupOffset = bytesRead;
                }
            } else {
                if (groupCount != 0) {
                    if (Ye.n_2.M(input, ":", pos2, false, 4, null)) {
                        pos2++;
                    } else if (Ye.n_2.M(input, ".", pos2, false, 4, null)) {
                        // Trailing embedded IPv4 address replaces the last group.
                        if (parseIpv4Into(input, groupOffset, limit, address, groupCount - 2)) {
                            groupCount += 2;
                            pos2 = limit;
                            break;
                        }
                        return null;
                    } else {
                        return null;
                    }
                }
                groupOffset = pos2;
            }
            int groupValue = 0;
            int pos3 = pos2;
            while (pos3 < limit) {
                int hex = m_2.D(input.charAt(pos3));
                if (hex == -1) {
                    break;
                }
                groupValue = (groupValue << 4) + hex;
                pos3++;
            }
            int groupLength = pos3 - groupOffset;
            // A group of 0 digits or of more than 4 hex digits fails, so "12345::" returns null.
            if (groupLength == 0 || groupLength > 4) {
                return null;
            }
            int groupIndex = groupCount + 1;
            address[groupCount] = (byte) ((groupValue >>> 8) & 255);
            groupCount = groupIndex + 1;
            address[groupIndex] = (byte) (groupValue & 255);
            pos2 = pos3;
        }
        if (groupCount == address.length) {
            return address;
        }
        // Fewer than 16 bytes without a "::", such as 1:2:3, cannot be completed.
        if (compress == -1) {
            return null;
        }
        // Move the groups after "::" to the end and zero-fill the gap.
        int remaining = groupCount - compress;
        Be.m_2.d(address, address, address.length - remaining, compress, groupCount);
        Be.m_2.o(address, (byte) 0, compress, (address.length - groupCount) + compress);
        return address;
    }

    public static final String formatIpv6(byte[] address) {
        n_2.j(address, "address");
        // Find the longest run of zero groups (at least two) to collapse into "::".
        int longestRunOffset = -1;
        int longestRunLength = 0;
        int i = 0;
        while (i < address.length) {
            int currentRunOffset = i;
            // Steps two bytes at a time and assumes a 16-byte address; run lengths are counted in
            // bytes.
            while (i < 16 && address[i] == 0 && address[i + 1] == 0) {
                i += 2;
            }
            int currentRunLength = i - currentRunOffset;
            // A run must cover at least two groups, and the strict > keeps the first of equal
            // runs; with zero groups 2–3 and 5–6, only 2–3 are collapsed.
            if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                longestRunOffset = currentRunOffset;
                longestRunLength = currentRunLength;
            }
            i += 2;
        }
        Df.c_2 result = new Df.c_2();
        int i2 = 0;
        while (i2 < address.length) {
            // The collapsed run writes one separator, and the next group adds its own, giving
            // 1::2; a run that reaches byte 16 writes a second separator, giving 1:: or, for all
            // zeros, ::.
            if (i2 == longestRunOffset) {
                result.writeByte(58);
                i2 += longestRunLength;
                if (i2 == 16) {
                    result.writeByte(58);
                }
            } else {
                if (i2 > 0) {
                    result.writeByte(58);
                }
                // Each group joins its two bytes, the first in the high 8 bits, before K0 writes
                // it.
                int group = (m_2.b(address[i2], 255) << 8) | m_2.b(address[i2 + 1], 255);
                result.K0(group);
                i2 += 2;
            }
        }
        return result.R();
    }
}
