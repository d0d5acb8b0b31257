/*
 * Binds RecyclerView rows through data binding and can add one footer row after the data to show
 * load state. Row count, view type and data count all follow footerMode. onCreateViewHolder
 * inflates either a footer holder or a data-binding row from getLayoutId. onBindViewHolder
 * refreshes the footer, or wires clicks and runs onBindItem, then onBindItemData.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resid.DrawableResIds;
import app.resid.LayoutIds;
import app.resid.ViewIds;
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseBindingAdapter<BINDING extends ViewDataBinding, T> extends BaseRecyclerAdapter<T> {
  @NotNull public static final Companion Companion = new Companion();
  /**
   * onCreateViewHolder and onBindViewHolder compare against these two values to tell the footer
   * from data rows.
   */
  private static final int VIEW_TYPE_BODY = 43970;
  private static final int VIEW_TYPE_FTR = 43971;

  /**
   * Public and mutable; the count and view-type methods read it on every call, so changing it
   * changes the row count at once.
   */
  @NotNull public FooterMode footerMode;

  public BaseBindingAdapter(@NotNull Context context, @NotNull FooterMode mode) {
    super(context);
    footerMode = mode;
  }

  @Override public int getDataCount() {
    // With a footer this removes the extra row, so it equals the data list size in both modes,
    // e.g. 10 items give 11 rows and a data count of 10.
    return footerMode == FooterMode.MODE_WITH_FOOTER ? (getItemCount() - 1) : (getItemCount());
  }

  @Override public void initState() {
    // Sets load state 0 before refresh, so the footer shows its loading look.
    this.setLoadState(0);
    this.refresh();
  }

  public int getItemLayoutId() {
    return LayoutIds.layoutFooter;
  }

  @NotNull public View inflateItemView(@NotNull ViewGroup parent) {
    View view = this.getAdapterInflater().inflate(getItemLayoutId(), parent, false);
    return view;
  }

  public final void bindItemViewBinding(View view, int viewType) {
    // Runs once per created data holder; a view with no binding skips onBindBinding.
    ViewDataBinding binding = DataBindingUtil.getBinding(view);
    if (binding != null) {
      BINDING vb = (BINDING) binding;
      onBindBinding(vb, viewType);
    }
  }

  @Override public int getItemCount() {
    return footerMode == FooterMode.MODE_WITH_FOOTER ? (getDataList().size() + 1) :
        getDataList().size();
  }

  @Override public int getItemViewType(int item) {
    // The footer is always the last position, e.g. with 10 items position 10 is the footer and 0
    // to 9 are data.
    return footerMode == FooterMode.MODE_WITH_FOOTER
        && item == (getItemCount() - 1) ? VIEW_TYPE_FTR : VIEW_TYPE_BODY;
  }

  @Override public void onBindViewHolder(@NotNull RecyclerView.ViewHolder VH, int position) {
    int viewType = getItemViewType(position);
    if (viewType == VIEW_TYPE_FTR) {

        FooterViewHolder holder = (FooterViewHolder) VH;
        holder.updateFooterState();
      return;
    }

    // requireNonNull throws for a row that was not inflated through data binding.
    final ViewDataBinding binding = DataBindingUtil.getBinding(VH.itemView);
    Objects.requireNonNull(binding);
    final T item = this.getItem(position);
    if (isItemClickEnabled()) {
      // Listeners are reset on each bind and capture this bind's item and position.
      VH.itemView.setOnClickListener(view -> onItemClick2(item, position, (BINDING) binding));

      VH.itemView.setOnLongClickListener(view -> {
        onItemLongClick(item, position, (BINDING) binding);
        return true;
      });
    }

    BINDING binding1 = (BINDING) binding;
    this.onBindItem(binding1, position, item,VH);
    this.onBindItemData(binding1, item,VH);
    // Applies the values the hooks set now instead of on the next frame, so the row is measured
    // with its bound content.
    binding1.executePendingBindings();
  }


  @NotNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    if (viewType == VIEW_TYPE_FTR) {
      return (new FooterViewHolder(inflateItemView(parent)));
    }
    // A null layout id for this view type is rejected with IllegalArgumentException.
    Integer layId = this.getLayoutId(viewType);
    if (layId == null)
      throw (new IllegalArgumentException("ViewHolder layoutResId is null!!"));
    int layoutResId = layId;
    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), layoutResId, parent, false);
    RecyclerView.ViewHolder holder = new BaseViewHolder(binding.getRoot());
    View itemView = holder.itemView;
    this.bindItemViewBinding(itemView, viewType);
    return holder;
  }

  public boolean isItemClickEnabled() {
    return true;
  }

  public abstract void onBindItemData(@NotNull BINDING binding, T item, @Nullable RecyclerView.ViewHolder vh);

  public void onBindItem(@NotNull BINDING binding, int position, T item, @Nullable RecyclerView.ViewHolder vh) {
  }

  public void onBindBinding(@NotNull BINDING _binding, int viewType) {
  }

  public void onItemClick2(T item, int position, @NotNull BINDING binding) {
  }

  public void onItemLongClick(T item, int position, @NotNull BINDING binding) {
  }

  public enum FooterMode {
    MODE_WITH_NEITHER, //无Footer
    MODE_WITH_FOOTER;//有Footer

    public static FooterMode[] allModes() {
      return new FooterMode[]{MODE_WITH_NEITHER, MODE_WITH_FOOTER};
    }

    private FooterMode() {
    }
  }

  public final class FooterViewHolder<U> extends RecyclerView.ViewHolder {
      @NotNull public final TextView tvStateDesc;
      @NotNull public final View layLoading;
      public final View layEmpty;

    /**
     * Reads the enclosing adapter's load state on each bind. State 0 shows the loading view and
     * hides the text, 5 only hides layEmpty, 1, 3 and 4 show the text from a resource, and any
     * other value shows empty text.
     */
    public final void updateFooterState() {
      switch (getLoadState()) {
        case 0:
          layEmpty.setVisibility(View.VISIBLE);
          tvStateDesc.setVisibility(View.INVISIBLE);
          layLoading.setVisibility(View.VISIBLE);
          break;
        case 5:
          layEmpty.setVisibility(View.GONE);
          break;
        default:
          layEmpty.setVisibility(View.VISIBLE);
          layLoading.setVisibility(View.INVISIBLE);
          tvStateDesc.setVisibility(View.VISIBLE);
          int resId;
          switch (getLoadState()) {
            case 1:
              resId = DrawableResIds.DRAWABLE_ICON;
              break;
            case 3:
              resId = DrawableResIds.DRAWABLE_BACKGROUND;
              break;
            case 4:
              resId = DrawableResIds.DRAWABLE_BACK;
              break;
            default:
              tvStateDesc.setText("");
              return;

          }
          tvStateDesc.setText(resId);
      }
    }

    public FooterViewHolder(@NotNull View v) {
      super(v);
      // Views are looked up once here; a layout without these ids leaves the fields null.
      View stateDescView = this.itemView.findViewById(ViewIds.tvStateDesc);
      this.tvStateDesc = (TextView)stateDescView;
      View loadingView = this.itemView.findViewById(ViewIds.layLoading);
      this.layLoading = loadingView;
      this.layEmpty = this.itemView.findViewById(ViewIds.layEmpty);
    }
  }

  public static final class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@Nullable View itemView) {
      super(Objects.requireNonNull(itemView));
    }
  }

  public static final class Companion {
    public Companion() {
    }
  }

}
