/*
 * Styles the base activity's toolbar once its binding is ready. It sets the left icon's padding,
 * image and tint, the title's text color and the right content padding, then passes the activity
 * to BindingHelper.setup.
 */
package com.peltarel.fire.sharelibrary.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.sharelibrary.databinding.ShareIotActivitySimpleBackBinding;

import app.base.BaseSampleActivity;
import app.config.ResIdsC;
import app.config.ResIdsD;
import app.ui.binding.ViewBindingAdaptersKt;
import app.common.library.core.util.BindingHelper;

import com.blankj.utilcode.util.SizeUtils;

import ui.util.DisplayUtil;

import org.jetbrains.annotations.NotNull;

public final class IotSimpleActivity extends BaseSampleActivity<ShareIotActivitySimpleBackBinding> {

  /**
   * Shared instance of the empty Companion class, which holds no state.
   */
  @NotNull
  public static final IotSimpleActivity.Companion COMPANION3 = new IotSimpleActivity.Companion();

  @Override
  public void onBindingReady(@NotNull ViewDataBinding dataBinding) {
    super.onBindingReady(dataBinding);
    ImageView leftIcon = this.getLeftIcon();
    // The base getters may return null, so each view is styled only when present.
    if (leftIcon != null) {
      // 16 dp is converted to pixels and used for left and right padding only; top and bottom stay
      // 0.
      int padding = DisplayUtil.INSTANCE.dpToPxInt(16);
      leftIcon.setPadding(padding, 0, padding, 0);
      leftIcon.setImageResource(ResIdsD.ID);
      ViewBindingAdaptersKt.setImageTint(leftIcon, ResIdsC.ALT_ID);
    }

    TextView titleView = this.getTitleView();
    if (titleView != null) {
      titleView.setTextColor(androidx.appcompat.content.res.AppCompatResources.getColorStateList(this, ResIdsC.ID));
    }

    // Adds 16 dp of right padding via SizeUtils; left, top and bottom are 0.
    this.setContentPadding(0, 0, SizeUtils.dp2px(16.0F), 0);
    BindingHelper.setup(this);
  }

  public static final class Companion {

    public Companion() {
    }
  }
}
