/*
 * An abstract recycler adapter of TabItem rows for the selector dialog. When binding row
 * listeners, it also writes each item's title into the row's ViewIds.tvTitle text view. On a click
 * it runs the base handling first, then passes the index and item to the optional listener.
 * BaseBottomSelectorDialog installs an ItemClickLambda as that listener.
 */
package d.k.a.edittext.dialog.selector;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.base.adapter.BaseRecyclerAdapter;
import app.resid.ViewIds;
import app.tab.model.TabItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SelectorAdapter extends BaseRecyclerAdapter<TabItem> {
   @Nullable
   public Function2<? super Integer, ? super TabItem, Unit> itemClickListener;

   @Override
   public void bindItemListeners(@NotNull RecyclerView.ViewHolder vh, @NotNull TabItem t, int index) {
      Intrinsics.checkNotNullParameter(vh, "viewHolder");
      Intrinsics.checkNotNullParameter(t, "item");
      // The base listeners are bound before the title is set. The row must contain a TextView with
      // ViewIds.tvTitle, because the lookup is cast and used without a null check.
      super.bindItemListeners(vh, t, index);
      ((TextView)vh.itemView.findViewById(ViewIds.tvTitle)).setText(t.getTitle());
   }

   @Override
   public void onItemClick(@NotNull View view, @NotNull TabItem t, int index) {
      Intrinsics.checkNotNullParameter(view, "item1");
      Intrinsics.checkNotNullParameter(t, "item");
      super.onItemClick(view, t, index);
      Function2<? super Integer, ? super TabItem, Unit> listener = this.itemClickListener;
      // With no listener set, a click runs only the base handling. index is the position passed by
      // the base adapter.
      if (listener != null) {
         listener.invoke(index, t);
      }

   }

   public final void setItemClickListener(@Nullable Function2<? super Integer, ? super TabItem, Unit> callback) {
      this.itemClickListener = callback;
   }

   public SelectorAdapter(@NotNull Context cxt) {
      super(cxt);
      Intrinsics.checkNotNullParameter(cxt, "cxt");
   }
}
