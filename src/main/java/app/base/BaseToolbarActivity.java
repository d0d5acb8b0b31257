/*
 * Base activity that finds the title view and the toolbar in the binding's root after binding. It
 * installs the toolbar as the support action bar with the built-in title hidden, then calls
 * initViews for subclasses. Left actions from up navigation and back, and right actions from
 * onToolbarRightClick, go to an optional MenuClickListener. initListener sets that listener to
 * this activity when the activity implements the interface.
 */
package app.base;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import ui.base.activity.BaseActivity;
import app.resid.ViewIds;
import app.ui.menu.MenuClickListener;

import androidx.appcompat.app.ActionBar;

import com.open.jack.baselibrary.CommonViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseToolbarActivity<BINDING extends ViewDataBinding> extends BaseActivity<BINDING, CommonViewModel> {
    @NotNull
    public static final ToolbarActivityCompanion Companion = new ToolbarActivityCompanion((DefaultConstructorMarker)null);

    @Nullable
    public Toolbar toolbar;
    @Nullable
    public TextView titleView;
    @Nullable
    public MenuClickListener menuListener;
    @Nullable
    public String titleText;
    @Nullable
    public Integer titleResId;
    /**
     * Time of the last accepted right click, in milliseconds. It starts at zero, so the first
     * click always passes.
     */
    public long lastClickTime;

    @Override
    public boolean onSupportNavigateUp() {
        MenuClickListener listener = menuListener;
        if (Intrinsics.areEqual(listener != null ? Boolean.valueOf(listener.onLeftMenuClick()) : null, Boolean.FALSE)) {
            finish();
        }

        return super.onSupportNavigateUp();
    }

    @Override
    public void initListener() {
        if (this instanceof MenuClickListener) {
            setMenuListener((MenuClickListener)this);
        }

    }

    @Override
    public void onBindingReady(@NotNull ViewDataBinding dataBinding) {
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
        super.onBindingReady(dataBinding);
        this.titleView = (TextView)findChildView(ViewIds.BND_TXT_TITLE);
        if (getTitleText() != null) {
            String title = getTitleText();
            Intrinsics.checkNotNull(title);
            showTitle(title);
        }else{
            showTitleRes(getTitleResId());
        }
        toolbar = (Toolbar) findChildView(ViewIds.BND_TOOLBAR);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                setupActionBar(actionBar);
            }
        }
        initViews();
    }

    public void initViews() {}

    /**
     * Searches only the binding's root view. It returns null when the id is absent and casts to
     * the caller's type without a check.
     */
    public <T extends View> T findChildView(int id) {
        return binding.getRoot().findViewById(id);
    }

    @Nullable
    public final MenuClickListener getMenuListener() {
        return menuListener;
    }

    @Nullable
    public Integer getTitleResId() {
        return titleResId;
    }

    @Nullable
    public String getTitleText() {
        return titleText;
    }

    @Nullable
    public final Toolbar getToolbar() {
        return toolbar;
    }

    @Nullable
    public final TextView getTitleView() {
        return titleView;
    }

    /**
     * Turns off the action bar's own title and up arrow, so the title appears only through
     * titleView.
     */
    public void setupActionBar(@NotNull ActionBar actionBar) {
        Intrinsics.checkNotNullParameter(actionBar, "actionBar");
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setTitle("");
    }

    /**
     * Returns true for a click within 1000 ms of the last accepted one, without moving the
     * timestamp. With an accepted click at 5000 ms, a click at 5600 is rejected, and a click at
     * 6001 is accepted and becomes the new mark.
     */
    public boolean isRapidClick() {
        long now = System.currentTimeMillis();
        if (now - this.lastClickTime > 1000L) {
            this.lastClickTime = now;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Ignored when no listener is set or when the click comes too fast.
     */
    public final void onToolbarRightClick(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (menuListener != null && !isRapidClick()) {
            MenuClickListener listener = menuListener;
            if (listener != null) {
                listener.onRightMenuClick();
            }
        }
    }

    @SuppressLint("ResourceType")
    public final void showTitleRes(@Nullable Integer titleResId) {
        if(titleResId != null){
            TextView title = titleView;
            if(title != null){
                title.setText(titleResId.intValue());
            }
        }
    }

    public final void showTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        TextView titleTxt = titleView;
        if (titleTxt != null){
            titleTxt.setText(title);
        }
    }

    public final void setMenuListener(@NotNull MenuClickListener onMenuItemClick) {
        Intrinsics.checkNotNullParameter(onMenuItemClick, "onMenuItemClick");
        menuListener = onMenuItemClick;
    }

    public void setTitleResId(@Nullable Integer titleResId) {
        this.titleResId = titleResId;
    }

    @Override
    public void onBackPressed() {
        MenuClickListener listener = menuListener;
        // Back is handled unless a listener is set and returns true.
        if(listener == null || !listener.onLeftMenuClick()){
            super.onBackPressed();
        }
    }

    public void setTitleText(@Nullable String titleText) {
        this.titleText = titleText;
    }

    public final void setToolbarBackground(int resId) {
        if(toolbar != null){
            toolbar.setBackgroundResource(resId);
        }
    }
    public static final class ToolbarActivityCompanion {
        public ToolbarActivityCompanion() {
        }

        public ToolbarActivityCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
