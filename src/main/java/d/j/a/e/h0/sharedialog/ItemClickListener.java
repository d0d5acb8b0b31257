/*
 * Bridges a selector row click to its owning dialog: the dialog's external listener, if any,
 * receives the position and item, and then the dialog's base bottom dialog is cancelled.
 */
package d.j.a.e.h0.sharedialog;


import kotlin.jvm.internal.Intrinsics;
import app.tab.model.TabItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class ItemClickListener extends Lambda implements Function2 {
    public final SelectorDialog dialog;
    
    public final void onItemSelected(int position, @NotNull TabItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        
        Function2<Integer, TabItem, Unit> listener = this.dialog.getItemClickListener();
        if (listener != null) {
            listener.invoke(position, item);
        }

        // Runs even when no external listener is set, so any pick closes the dialog.
        this.dialog.getBaseBottomDialog().cancel();
    }
    
    @Override
    public Object invoke(Object selPos, Object item) {
        // A non-Number position or non-TabItem item fails here with ClassCastException.
        int pos = ((Number) selPos).intValue();
        onItemSelected(pos, (TabItem) item);
        return Unit.INSTANCE;
    }

    public ItemClickListener(final SelectorDialog dialog) {
        super(2);
        this.dialog = dialog;
    }
    
}
