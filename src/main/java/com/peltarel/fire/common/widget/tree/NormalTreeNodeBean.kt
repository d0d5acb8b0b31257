/*
 * A parcelable tree node that carries a level, an integer key and a title. Equality and hashCode
 * use only the key, so two nodes with the same key but a different title or level count as equal
 * in sets and maps. The parcel stores level, key and title in that order, and CREATOR reads them
 * back in the same order.
 */
package com.peltarel.fire.common.widget.tree

import android.os.Parcel
import android.os.Parcelable

open class NormalTreeNodeBean : TreeNode, Parcelable {

  constructor(level: Int, key: Int, name: String) {
    this.level = level
    this.key = key
    this.title = name
  }

  private var level: Int = 0

  private var key = 0

  override var title: String = ""

  fun getKey(): Int {
    return key
  }

  override fun equals(other: Any?): Boolean {
    return other is NormalTreeNodeBean && other.getKey() == key
  }

  override fun hashCode(): Int {
    return key
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(level)
    out.writeInt(key)
    out.writeString(title)
  }

  private class ParcelCreator : Parcelable.Creator<NormalTreeNodeBean> {
    override fun createFromParcel(parcel: Parcel): NormalTreeNodeBean {
      // Kotlin evaluates arguments left to right, so the three reads line up with the write order
      // in writeToParcel.
      return NormalTreeNodeBean(parcel.readInt(), parcel.readInt(), parcel.readString() as String)
    }

    override fun newArray(size: Int): Array<NormalTreeNodeBean?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NormalTreeNodeBean> = ParcelCreator()
  }
}
