/*
 * Wraps one value for a Parcel. writeToParcel hands the value to writeValue, and CREATOR reads it
 * back with readValue into a new instance.
 */
package wd.android.util.global;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries one object between pages. The object must be something a Parcel can write
 * (Serializable, Parcelable, a String, a boxed primitive, a List or Map of those).
 */
public class MyParcelable implements Parcelable {
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue throws a RuntimeException for a value of a type that a Parcel cannot write.
        dest.writeValue(value);
    }

    public static final Creator<MyParcelable> CREATOR = new Creator<MyParcelable>() {
        @Override
        public MyParcelable createFromParcel(Parcel source) {
            MyParcelable parcelable = new MyParcelable();
            // This class's own loader is used to rebuild Parcelable and Serializable values, so
            // only classes that loader can reach come back.
            parcelable.value = source.readValue(MyParcelable.class.getClassLoader());
            return parcelable;
        }

        @Override
        public MyParcelable[] newArray(int size) {
            return new MyParcelable[size];
        }
    };
}
