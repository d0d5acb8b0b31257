/*
 * Bridges adapter row clicks to the owning BaseBottomSelectorDialog. At click time it reads the
 * dialog's current listener and calls it with the index and item if one is set. It then cancels
 * the bottom dialog, whether or not a listener exists. invoke unboxes the index from a Number and
 * casts the item to TabItem.
 */
package d.k.a.edittext.dialog.selector;

import app.tab.model.TabItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ItemClickLambda extends Lambda implements Function2 {
   public final BaseBottomSelectorDialog selectorDialog;

   public final void onItemSelected(int index, @NotNull TabItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      Function2<Integer, TabItem, Unit> listener = this.selectorDialog.getItemClickListener();
      if (listener != null) {
         listener.invoke(index, item);
      }

      this.selectorDialog.getBaseBottomDialog().cancel();
   }

   @Override
   public Object invoke(Object index, Object item) {
      this.onItemSelected(((Number)index).intValue(), (TabItem)item);
      return Unit.INSTANCE;
   }

   public ItemClickLambda(BaseBottomSelectorDialog selectorDialog) {
      super(2);
      this.selectorDialog = selectorDialog;
   }
}
