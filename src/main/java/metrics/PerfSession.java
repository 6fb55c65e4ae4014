/*
 * Represents a performance-monitoring session: an id with hyphens removed, a timer taken from a
 * clock at creation, and a sampled flag decided randomly from configuration. Sessions travel as
 * Parcelables and are converted to PerfSessionMessage protos, where a sampled session adds a
 * verbosity level. toProtoArray turns a session list into a proto array and places a sampled
 * session first when it finds one after index 0.
 */
package metrics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.util.l_2;

import proto.PerfSessionMessage;
import proto.SessionVerbosity;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PerfSession implements Parcelable {
    private final String sessionId;
    private final l_2 timer;
    /**
     * Drives verbosity in toProto; set by create via shouldSample and carried through parcels.
     */
    private boolean sampled = false;

    private PerfSession(Parcel parcel) {
        this.sessionId = parcel.readString();
        this.sampled = parcel.readByte() != 0;
        // Reads must mirror writeToParcel's order: string, then byte, then parcelable.
        this.timer = (l_2)parcel.readParcelable(l_2.class.getClassLoader());
    }

    // The first sampled session after index 0 is moved to the front.
    public static PerfSessionMessage[] toProtoArray(List sessions) {
        // An empty list yields null, not an empty array.
        if (sessions.isEmpty()) {
            return null;
        } else {
            PerfSessionMessage[] protos = new PerfSessionMessage[sessions.size()];
            PerfSessionMessage first = ((PerfSession)sessions.get(0)).toProto();
            boolean swapped = false;

            // Only indices from 1 on are checked; for example, [A, B, C] with only C sampled
            // becomes [C, B, A].
            for(int i = 1; i < sessions.size(); ++i) {
                PerfSessionMessage proto = ((PerfSession)sessions.get(i)).toProto();
                if (!swapped && ((PerfSession)sessions.get(i)).isSampledValue()) {
                    protos[0] = proto;
                    protos[i] = first;
                    swapped = true;
                } else {
                    protos[i] = proto;
                }
            }

            // Without a swap, each session keeps its own slot, and index 0 is filled here.
            if (!swapped) {
                protos[0] = first;
            }

            return protos;
        }
    }

    public static PerfSession create(String id) {
        // For example, "ab-12-cd" becomes "ab12cd".
        id = id.replace("-", "");
        PerfSession session = new PerfSession(id, new com.google.firebase.perf.util.a_2());
        session.setSampled(shouldSample());
        return session;
    }

    public static boolean shouldSample() {
        com.google.firebase.perf.config.a_2 config = com.google.firebase.perf.config.a_2.g();
        // Sampled only when L() is true and a uniform draw in [0, 1) falls below the value D()
        // returns.
        return config.L() && Math.random() < config.D();
    }

    public PerfSession(String sessionId, com.google.firebase.perf.util.a_2 clock) {
        this.sessionId = sessionId;
        this.timer = clock.a();
    }

    public PerfSessionMessage toProto() {
        PerfSessionMessage.Builder builder = PerfSessionMessage.newBuilder().setSessionId(this.sessionId);
        if (this.sampled) {
            builder.addSessionVerbosity(SessionVerbosity.GAUGES_AND_SYSTEM_EVENTS);
        }

        return (PerfSessionMessage)builder.build();
    }

    public l_2 getTimer() {
        return this.timer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isSampled() {
        return this.sampled;
    }

    public boolean isExpired() {
        // Treats c() as microseconds, converts it to whole minutes with truncation, and compares
        // strictly with A(); for example, 30 min 59 s counts as 30.
        return TimeUnit.MICROSECONDS.toMinutes(this.timer.c()) > com.google.firebase.perf.config.a_2.g().A();
    }

    public boolean isSampledValue() {
        return this.sampled;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSampled(boolean sampled) {
        this.sampled = sampled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.sessionId);
        parcel.writeByte(this.sampled ? (byte)1 : (byte)0);
        parcel.writeParcelable(this.timer, 0);
    }

    public static final Creator<PerfSession> CREATOR = new Creator() {
        @Override
        public PerfSession createFromParcel(Parcel parcel) {
            return new PerfSession(parcel);
        }

        @Override
        public PerfSession[] newArray(int size) {
            return new PerfSession[size];
        }
    };
}
