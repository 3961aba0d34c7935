/*
 * Parcelable creator that rebuilds SwipeRefreshLayout.i objects from a parcel through its Parcel
 * constructor and makes arrays of that type.
 */
package app.ui.progress;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ProgressStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new SwipeRefreshLayout.i(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new SwipeRefreshLayout.i[size];
    }
}
