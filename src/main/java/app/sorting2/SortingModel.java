/*
 * Value holder pairing a nullable Integer type with a nullable String text. equals, hashCode and
 * toString are all based on both fields, and only text has a getter.
 */
package app.sorting2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SortingModel {

    public static final Companion COMPANION = new Companion(null);

    public static final int DEFAULT_LIMIT;

    private String text;
    private Integer type;

    static {
        DEFAULT_LIMIT = 8;
    }

    public SortingModel(Integer num, String str) {
        this.type = num;
        this.text = str;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * Computes type's hash times 31 plus text's hash, with null counting as 0. For type 2 and text
     * "a" this gives 2*31+97 = 159, so objects that are equal also get equal hashes.
     */
    public final int hashCode() {
        Integer num = this.type;
        int i = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.text;
        return i + (str != null ? str.hashCode() : 0);
    }

    /**
     * Equal only to another SortingModel whose type and text both match under Intrinsics.areEqual; null fields
     * can match each other.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SortingModel)) {
            return false;
        }
        SortingModel sortingModel = (SortingModel) obj;
        if (!Intrinsics.areEqual(this.type, sortingModel.type)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, sortingModel.text);
    }

    /**
     * For a null text the result reads, for example, SortingModel(type=1, text=null).
     */
    public final String toString() {
        return "SortingModel(type=" + this.type + ", text=" + this.text + ")";
    }

    public static final class Companion {
        /**
         * Companion has no members, and this constructor ignores its marker argument.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        private Companion() {
        }
    }
}
