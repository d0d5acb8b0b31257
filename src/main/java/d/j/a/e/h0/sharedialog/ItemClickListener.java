package d.j.a.e.h0.sharedialog;

import app.tab.model.TabItem;

import g.a0.c.p;
import g.a0.d.m;
import g.t;

import org.jetbrains.annotations.NotNull;

/**
 * Click handler installed on the SelectorDialog adapter.
 */
public final class ItemClickListener extends m implements p {
    public final SelectorDialog dialog;
    
    public final void onItemSelected(int position, @NotNull TabItem item) {
        g.a0.d.l.f(item, "item");
        
        p<Integer, TabItem, t> listener = this.dialog.getItemClickListener();
        if (listener != null) {
            listener.invoke(position, item);
        }

        // Cancels the dialog after the listener returns, and also when no listener was supplied.
        this.dialog.getBaseBottomDialog().cancel();
    }
    
    @Override
    public Object invoke(Object selPos, Object item) {
        // Position arrives boxed and is unboxed; item must be a TabItem or the cast throws.
        int pos = ((Number) selPos).intValue();
        onItemSelected(pos, (TabItem) item);
        return t.a;
    }

    public ItemClickListener(final SelectorDialog dialog) {
        super(2);
        this.dialog = dialog;
    }
    
}
