/*
 * A value key for a step, made of an int code and a display name. Two keys are equal only when
 * both parts match.
 */
package app.stepper;

import kotlin.jvm.internal.Intrinsics;

public final class StepKey {
    private final int code;
    private final String displayName;

    public StepKey(int id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.code = id;
        this.displayName = name;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    // Equality
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StepKey)) {
            return false;
        }
        StepKey other = (StepKey) obj;
        if (this.code != other.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, other.displayName)) {
            return false;
        }
        return true;
    }

    // Hash code (important for collections)
    @Override
    public int hashCode() {
        // Combines the code and the name's hash so that keys equal under equals hash alike. For
        // example, code 2 with name "Intro" gives 31 * 2 + "Intro".hashCode().
        int result = code;
        result = 31 * result + displayName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // For example, code 2 with name "Intro" prints LocoStepDataProvider(id=2, name=Intro).
        return "LocoStepDataProvider(id=" + this.code + ", name=" + this.displayName + ")";
    }
}
