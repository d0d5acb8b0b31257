/*
 * Base command holding a single code byte, which serializes to a one-element list and can be
 * passed through an Android Parcel. Subclasses override toBytes to append their argument bytes,
 * and toString prints that list, so it shows the subclass bytes too.
 */
package app.protocol.command;


import kotlin.collections.CollectionsKt;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Command implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<Command> CREATOR = new CommandCreator();

    public final byte code;

    public Command(byte code) {
        this.code = code;
    }

    public final byte getCode() {
        return this.code;
    }

    @NotNull
    public List<Byte> toBytes() {
        return CollectionsKt.listOf(this.code);
    }

    @Override
    @NotNull
    public String toString() {
        return String.valueOf(toBytes());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // Only the code is written, and CREATOR rebuilds a plain Command, so a parceled subclass
        // from this package comes back without its argument bytes.
        out.writeByte(this.code);
    }

    public static final class CommandCreator implements Parcelable.Creator<Command> {

        @Override
        @NotNull
        public final Command createFromParcel(@NotNull Parcel parcel) {
            return new Command(parcel.readByte());
        }

        @Override
        @NotNull
        public final Command[] newArray(int size) {
            return new Command[size];
        }
    }
}
