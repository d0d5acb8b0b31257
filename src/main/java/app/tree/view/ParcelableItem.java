/*
 * A titled item with an integer code and key that can travel through an Android Parcel. Equality
 * and hashing use only the key.
 */
package app.tree.view;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ParcelableItem implements Titled, Parcelable {

    public int code;
    public int key;
    public @NotNull String title;

    public ParcelableItem(int code, int key, @NotNull String name) {
        super();
        this.code = code;
        this.key = key;
        title = name;
    }

    public final int getKey() {
        return key;
    }

    public boolean equals(@Nullable Object obj) {
        // Code and title are ignored here, so items (1, 5, "A") and (2, 5, "B") are equal and
        // share hash 5.
        return obj instanceof ParcelableItem && ((ParcelableItem) obj).key == key;
    }

    public @NotNull String getTitle() {
        return title;
    }

    public int hashCode() {
        return key;
    }

    public static final Parcelable.Creator<ParcelableItem> CREATOR = new CREATOR();

    /**
     * Returns 0 because the parcel carries only ints and a string, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in createFromParcel: code, then key, then title.
     */
    public void writeToParcel(@NotNull Parcel out, int flags) {
        out.writeInt(code);
        out.writeInt(key);
        out.writeString(title);
    }

    public static final class CREATOR implements Parcelable.Creator<ParcelableItem> {

        public final ParcelableItem createFromParcel(@NotNull Parcel parcel) {
            // Java evaluates arguments left to right, so the first readInt fills code and the
            // second fills key.
            return new ParcelableItem(parcel.readInt(), parcel.readInt(), parcel.readString());
        }

        public final ParcelableItem[] newArray(int size) {
            return new ParcelableItem[size];
        }

        public CREATOR() {
        }
    }
}
