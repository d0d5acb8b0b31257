/*
 * Base for bottom selector dialogs that list TabItem rows. The constructor stores the context and
 * listener and calls initDialog, which hands a content factory to a CustomContentDialog. The
 * factory gets the view from the subclass's createContentView and wires it up: the RecyclerView
 * gets a linear layout, the adapter from createSelectorAdapter and a divider, and the cancel
 * button gets a click action. showWithDatas replaces the adapter's rows and shows the dialog. A
 * row click reaches ItemClickLambda, which notifies the listener and cancels the dialog.
 */
package d.k.a.edittext.dialog.selector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

import app.resid.ViewIds;
import app.tab.model.TabItem;
import app.share.sheet.CustomContentDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseBottomSelectorDialog {
   /**
    * Set by initDialog during construction. getBaseBottomDialog throws while it is null.
    */
   public CustomContentDialog baseBottomDialog;
   @NotNull
   public Context context;
   /**
    * Set by the content factory when createSelectorAdapter returns an adapter. While it is null,
    * getSelectorAdapter throws, and so do setDatas and showWithDatas.
    */
   public SelectorAdapter selectorAdapter;
   @Nullable
   public Function2<? super Integer, ? super TabItem, Unit> itemClickListener;

   @NotNull
   public CustomContentDialog getBaseBottomDialog() {
      CustomContentDialog dialog = this.baseBottomDialog;
      if (dialog == null) {
         Intrinsics.throwUninitializedPropertyAccessException("baseBottomDialog");
      }

      return dialog;
   }

   @Nullable
   public final Function2<Integer, TabItem, Unit> getItemClickListener() {
      return (Function2<Integer, TabItem, Unit>)this.itemClickListener;
   }

   @NotNull
   public final Context getContext() {
      return this.context;
   }

   @NotNull
   public RecyclerView.ItemDecoration createItemDecoration() {
      // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a divider between stacked
      // rows.
      return (RecyclerView.ItemDecoration)(new DividerItemDecoration(this.context, 1));
   }

   /**
    * The returned view must contain views with ViewIds.recyclerView and ViewIds.btnCancel, because
    * the factory looks both up and uses them without null checks. A null return skips all wiring.
    */
   @Nullable
   public abstract View createContentView(@NotNull ViewGroup parent);

   @org.jetbrains.annotations.Nullable
   public SelectorAdapter createSelectorAdapter() {
      return null;
   }

   @NotNull
   public SelectorAdapter getSelectorAdapter() {
      SelectorAdapter adapter = this.selectorAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("selectorAdapter");
      }

      return adapter;
   }

   public void initDialog() {
      // builds the content: the item list and a cancel button
      final class ContentViewFactory extends Lambda<View> implements Function1<ViewGroup, View> {
         @Override
         @org.jetbrains.annotations.Nullable
         public final View invoke(@NotNull ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View contentView = BaseBottomSelectorDialog.this.createContentView(parent);
            if (contentView != null) {
               final BaseBottomSelectorDialog selectorDialog = BaseBottomSelectorDialog.this;
               RecyclerView rv = (RecyclerView)contentView.findViewById(ViewIds.recyclerView);
               rv.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(rv.getContext())));
               SelectorAdapter adapter = selectorDialog.createSelectorAdapter();
               if (adapter != null) {
                  // ItemClickLambda reads the listener at click time, so a listener passed later
                  // to showWithDatas still applies.
                  adapter.setItemClickListener(new ItemClickLambda(selectorDialog));
                  rv.setAdapter(adapter);
                  selectorDialog.setSelectorAdapter(adapter);
               }

               // The divider is added even when no adapter was created.
               rv.addItemDecoration(selectorDialog.createItemDecoration());
               // The cancel button cancels the whole bottom dialog through the stored
               // CustomContentDialog.
               contentView.findViewById(ViewIds.btnCancel).setOnClickListener(v -> selectorDialog.getBaseBottomDialog().cancel());
            } else {
               contentView = null;
            }

            return contentView;
         }

         ContentViewFactory() {
            super(1);
         }
      }
      this.setBaseBottomDialog(new CustomContentDialog(this.context, new ContentViewFactory()));
   }

   public final void setDatas(@NotNull List<TabItem> datas) {
      Intrinsics.checkNotNullParameter(datas, "datas");
      // Clearing before adding replaces the rows instead of appending them. An empty list leaves
      // the list empty.
      this.getSelectorAdapter().clear();
      this.getSelectorAdapter().addItems(datas);
   }

   public void setBaseBottomDialog(@NotNull CustomContentDialog dialog) {
      Intrinsics.checkNotNullParameter(dialog, "<set-?>");
      this.baseBottomDialog = dialog;
   }

   public void setSelectorAdapter(@NotNull SelectorAdapter adapter) {
      Intrinsics.checkNotNullParameter(adapter, "<set-?>");
      this.selectorAdapter = adapter;
   }

   public final void showWithDatas(@NotNull List<TabItem> datas, @org.jetbrains.annotations.Nullable Function2<? super Integer, ? super TabItem, Unit> itemClickListener) {
      Intrinsics.checkNotNullParameter(datas, "datas");
      // A null listener keeps the one set earlier, by the constructor or a previous call, rather
      // than clearing it.
      if (itemClickListener != null) {
         this.itemClickListener = itemClickListener;
      }

      this.setDatas(datas);
      this.getBaseBottomDialog().show();
   }

   public BaseBottomSelectorDialog(@NotNull Context context, @org.jetbrains.annotations.Nullable Function2<? super Integer, ? super TabItem, Unit> itemClickListener) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.itemClickListener = itemClickListener;
      // initDialog runs from this constructor, before any subclass constructor body. An override
      // of initDialog therefore sees subclass fields that are not yet set.
      this.initDialog();
   }
}
