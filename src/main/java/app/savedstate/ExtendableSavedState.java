/*
 * Parcelable saved state that carries, beside its superclass's state, a collection of Bundles
 * keyed by strings. writeToParcel and the private parcel constructor must agree on order:
 * superclass data, then the count, the key array and the Bundle array.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import r.k_2;

public class ExtendableSavedState extends d1.a_2 {
    public final k_2 states;
    /**
     * A ClassLoaderCreator, so the platform can pass the loader used to read nested state; the
     * single-argument form passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {


        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
            return new ExtendableSavedState(in, (ClassLoader) null);
        }
        @Override

        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Override


        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };


    public String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + states + "}";
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Entries are read by index through states.h and states.m, which keeps each key paired
        // with its Bundle at the same position.
        int N = states.size();
        dest.writeInt(N);
        // Keys and bundles are written as two parallel arrays.
        String[] keys = new String[N];
        Bundle[] states = new Bundle[N];
        for (int i = 0; i < N; i++) {
            keys[i] = (String) this.states.h(i);
            states[i] = (Bundle) this.states.m(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }

    private ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        int N = in.readInt();
        // Arrays are sized from the stored count because Parcel.readStringArray and readTypedArray
        // expect the array length to match what was written.
        String[] keys = new String[N];
        in.readStringArray(keys);
        Bundle[] states = new Bundle[N];
        in.readTypedArray(states, Bundle.CREATOR);
        this.states = new k_2(N);
        for (int i = 0; i < N; i++) {
            this.states.put(keys[i], states[i]);
        }
    }


    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new k_2();
    }
}
