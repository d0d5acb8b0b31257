/*
 * A tree row holder type that adds no behavior of its own.
 */
package com.open.jack.wireless_model.tree

import android.view.View

abstract class CheckableNodeViewBinder(itemView: View) : TreeNodeViewViewHolder(itemView)
