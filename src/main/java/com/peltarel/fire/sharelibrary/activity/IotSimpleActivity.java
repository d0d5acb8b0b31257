package com.peltarel.fire.sharelibrary.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.sharelibrary.databinding.ShareIotActivitySimpleBackBinding;

import app.base.BaseSampleActivity;
import app.config.ResIdsC;
import app.config.ResIdsD;
import app.ui.binding.ViewBindingAdaptersKt;
import app.common.core.base.binding.ViewBindingHelper;

import d.d.a.c.e0;

import ui.util.DisplayUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Activity whose toolbar is restyled once its binding is ready.
 */
public final class IotSimpleActivity extends BaseSampleActivity<ShareIotActivitySimpleBackBinding> {

  @NotNull
  public static final IotSimpleActivity.Companion COMPANION3 = new IotSimpleActivity.Companion();

  @Override
  public void onBindingReady(@NotNull ViewDataBinding dataBinding) {
    super.onBindingReady(dataBinding);
    ImageView leftIcon = this.getLeftIcon();
    // Icon and title may be absent; each styling step is skipped then.
    if (leftIcon != null) {
      // 16 dp converted to pixels, applied to the left and right sides only.
      int pv = DisplayUtil.INSTANCE.dpToPxInt(16);
      leftIcon.setPadding(pv, 0, pv, 0);
      leftIcon.setImageResource(ResIdsD.ID);
      ViewBindingAdaptersKt.setImageTint(leftIcon, ResIdsC.ALT_ID);
    }

    TextView titleView = this.getTitleView();
    if (titleView != null) {
      titleView.setTextColor(c.b.l.a.a.a(this, ResIdsC.ID));
    }

    this.setContentPadding(0, 0, e0.a(16.0F), 0);
    // Mask 2 makes the second parameter take its default value, so the false passed here is not
    // used.
    ViewBindingHelper.bindActivity$default(ViewBindingHelper.INSTANCE, this, false, 2, (Object) null);
  }

  public static final class Companion {

    public Companion() {
    }
  }
}
