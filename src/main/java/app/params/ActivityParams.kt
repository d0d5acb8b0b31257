package app.params

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * The page a host activity shows: the fragment class, its title (a string resource or a text),
 * the toolbar's menu styles, and whether the toolbar shows at all.
 */
class ActivityParams(
    val fragmentClass: Class<out Fragment>,
    val titleResId: Int? = null,
    val title: String? = null,
    val menuConfig: MenuConfig? = null,
    val isShowToolbar: Boolean = true
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(fragmentClass)
        dest.writeValue(titleResId)
        dest.writeString(title)
        dest.writeSerializable(menuConfig)
        dest.writeInt(if (isShowToolbar) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityParams> = object : Parcelable.Creator<ActivityParams> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): ActivityParams = ActivityParams(
                source.readSerializable() as Class<out Fragment>,
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readString(),
                source.readSerializable() as MenuConfig?,
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<ActivityParams?> = arrayOfNulls(size)
        }
    }
}
