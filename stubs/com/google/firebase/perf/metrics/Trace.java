// Stand-in for com.google.firebase.perf.metrics.Trace: a named trace that records nothing. It is
// Parcelable as in the library; only its name travels.
package com.google.firebase.perf.metrics;

import android.os.Parcel;
import android.os.Parcelable;

public class Trace implements Parcelable {
    private final String name;

    public Trace(String name) {
        this.name = name;
    }

    public Trace(Parcel parcel, boolean isDataOnly) {
        this.name = parcel.readString();
    }

    public String getName() {
        return name;
    }

    /**
     * The empty start and stop measure nothing, unlike Firebase Performance, whose trace times the
     * span between them and reports it.
     */
    public void start() {
    }

    public void stop() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public static final Parcelable.Creator<Trace> CREATOR = new Parcelable.Creator<Trace>() {
        @Override
        public Trace createFromParcel(Parcel source) {
            return new Trace(source, false);
        }

        @Override
        public Trace[] newArray(int size) {
            return new Trace[size];
        }
    };
}
