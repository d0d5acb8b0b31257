/*
 * Hosts one fragment chosen by Parcelable page parameters in the launching Intent, and drives a
 * toolbar with a title, a left icon and subtitle, and one end image and end text. The companion
 * builds that Intent. onBindingReady reads it back through loadFragmentFromIntent before the base
 * class shows the title, and the base class then calls initViews, which styles the subtitle and
 * end views from the page's MenuConfig. Left and end clicks go to the base class's menu listener,
 * which initListener sets to this activity. From there they pass on to the hosted fragment when it
 * implements MenuClickListener.
 */
package app.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.resid.ViewIds;
import app.ui.menu.MenuClickListener;
import app.params.ActivityParams;
import app.params.MenuConfig;
import app.params.ViewStyle;
import app.util2.CommonExtKt;

import com.blankj.utilcode.util.ColorUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseSampleActivity<BINDING extends ViewDataBinding> extends BaseToolbarActivity<BINDING> implements MenuClickListener {
    @NotNull
    public static final SampleActivityCompanion Companion = new SampleActivityCompanion((DefaultConstructorMarker)null);

    /**
     * Page parameters taken from the Intent. getSample throws an uninitialized-property exception
     * until loadFragmentFromIntent sets them.
     */
    public ActivityParams sample;
    /**
     * Held weakly, so get() may return null. The menu callbacks treat null as having no fragment.
     */
    public WeakReference<Fragment> fragmentRef;
    @Nullable
    public ImageView leftIcon;
    @Nullable
    public TextView subtitleText;
    /**
     * Assigned only in initViews. getEndImage and getEndText throw if read earlier, and
     * applyActions, setEndButtonsVisible and initListener all read them.
     */
    public ImageView endImage;
    public TextView endText;
    @Nullable
    public ViewGroup contentRoot;

    public final void setFragmentRef(@NotNull WeakReference<Fragment> fragmentRef) {
        Intrinsics.checkNotNullParameter(fragmentRef, "<set-?>");
        this.fragmentRef = fragmentRef;
    }

    /**
     * The text is set only when the base class has found a title view. A non-null color is treated
     * as a color resource id and resolved with ColorUtils.getColor; null leaves the current color.
     */
    public final void setTitleTextWithColor(@NotNull String txt, @Nullable Integer color) {
        Intrinsics.checkNotNullParameter(txt, "txt");
        TextView titleView = getTitleView();
        if(titleView != null){
            titleView.setText(txt);
        }
        if(color != null){
            titleView = getTitleView();
            if(titleView != null){
                titleView.setTextColor(ColorUtils.getColor(color.intValue()));
            }
        }
    }

    public final void setSample(@NotNull ActivityParams sample) {
        Intrinsics.checkNotNullParameter(sample, "<set-?>");
        this.sample = sample;
    }

    /**
     * Follows the same rules for the subtitle view found in initViews. Before initViews runs, both
     * steps do nothing.
     */
    public final void setSubtitleWithColor(@NotNull String txt, @Nullable Integer color) {
        Intrinsics.checkNotNullParameter(txt, "txt");
        TextView subtitle = subtitleText;
        if(subtitle != null){
            subtitle.setText(txt);
        }

        if(color != null){
            subtitle = subtitleText;
            if(subtitle != null){
                subtitle.setTextColor(ColorUtils.getColor(color.intValue()));
            }
        }
    }

    /**
     * Does nothing until onBindingReady has looked up contentRoot. The values are pixels, as
     * View.setPadding takes them.
     */
    public final void setContentPadding(int left, int top, int right, int bottom) {
        ViewGroup contentRoot = this.contentRoot;
        if (contentRoot != null) {
            contentRoot.setPadding(left, top, right, bottom);
        }

    }

    /**
     * A null config hides the subtitle and both end views. Otherwise each side is shown and styled
     * only when its style is non-null, and a side with a null style keeps its current visibility.
     * For example, a config with only an end style shows the end image and text and leaves the
     * subtitle as it was.
     */
    public final void applyActions(@Nullable MenuConfig toolbar) {
        if (toolbar == null) {
            TextView subtitle = subtitleText;
            if(subtitle != null){
                subtitle.setVisibility(View.GONE);
            }

            getEndImage().setVisibility(View.GONE);
            getEndText().setVisibility(View.GONE);
        } else {
            ViewStyle subtitleCfg = toolbar.getLeftStyle();
            if (subtitleCfg != null) {
                TextView subtitle = subtitleText;
                if(subtitle != null){
                    subtitle.setVisibility(View.VISIBLE);
                }
                ViewStyle.Companion.applyStyle(subtitleCfg, (ImageView)null, subtitleText);
            }

            ViewStyle toolbarCfg = toolbar.getEndStyle();
            if (toolbarCfg != null) {
                getEndImage().setVisibility(View.VISIBLE);
                getEndText().setVisibility(View.VISIBLE);
                ViewStyle.Companion.applyStyle(toolbarCfg, getEndImage(), getEndText());
            }
        }
    }

    public final void setEndButtonsVisible(boolean visible) {
        if(visible){
            getEndImage().setVisibility(View.VISIBLE);
            getEndText().setVisibility(View.VISIBLE);
        }else{
            getEndImage().setVisibility(View.GONE);
            getEndText().setVisibility(View.GONE);
        }
    }

    /**
     * super.initListener makes this activity the menu listener, which onLeftClick and
     * onToolbarRightClick require. Handlers are attached only when the page shows a toolbar, and
     * by then initViews must have set the end views.
     */
    @Override
    public void initListener() {
        super.initListener();
        if (getSample().isShowToolbar()) {
            if(leftIcon != null){
                View.OnClickListener clickListener = this::onLeftClick;
                leftIcon.setOnClickListener(clickListener);
            }

            if(subtitleText != null){
                View.OnClickListener clickListener = this::onLeftClick;
                subtitleText.setOnClickListener(clickListener);
            }

            // The image and the text share one handler, so either of them runs the same 1000 ms
            // rapid-click guard.
            View.OnClickListener endBtnClick = this::onToolbarRightClick;
            getEndImage().setOnClickListener(endBtnClick);
            getEndText().setOnClickListener(endBtnClick);
        }

    }

    /**
     * The page parameters must be loaded before super.onBindingReady. The base class shows
     * titleText or titleResId there and then calls initViews, which reads getSample. Without an
     * Intent, sample stays unset and those reads throw.
     */
    @Override
    public void onBindingReady(@NotNull ViewDataBinding dataBinding) {
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
        Intent intent = getIntent();
        if (intent != null) {
            loadFragmentFromIntent(intent);
        }

        super.onBindingReady(dataBinding);
        ViewGroup toolbarView = getToolbar();
        if (toolbarView != null) {
            boolean showToolbar = getSample().isShowToolbar();
            int visibility = showToolbar ? View.VISIBLE : View.GONE;
            toolbarView.setVisibility(visibility);
        }

        // These lookups run after super returns, so both fields are still null while initViews
        // runs from inside the base class.
        leftIcon = (ImageView) findChildView(ViewIds.BND_IMG_LEFT_MENU);
        contentRoot = (ViewGroup) findChildView(ViewIds.BND_CONTENT_ROOT);
    }

    /**
     * The subtitle may be missing from the layout, but the end image and text must exist, or the
     * not-null checks throw. MenuConfig styles are applied once here, and applyActions can restyle
     * later.
     */
    @Override
    public void initViews() {
        super.initViews();
        subtitleText = (TextView) findChildView(ViewIds.BND_TXT_LEFT_MENU);
        View v = findChildView(ViewIds.BND_IMG_END_1);
        Intrinsics.checkNotNullExpressionValue(v, "getChildView<ImageView>(R.id.btnEndImg1)");
        setEndImage((ImageView) v);
        v = findChildView(ViewIds.BND_TXT_END_1);
        Intrinsics.checkNotNullExpressionValue(v, "getChildView<TextView>(R.id.btnEndText1)");
        setEndText((TextView) v);
        MenuConfig menuConfig = getSample().getMenuConfig();
        if (menuConfig != null) {
            ViewStyle itemCfg = menuConfig.getLeftStyle();
            if (itemCfg != null) {
                ViewStyle.Companion.applyStyle(itemCfg, null, subtitleText);
            }

            ViewStyle leftCfg = menuConfig.getEndStyle();
            if (leftCfg != null) {
                ViewStyle.Companion.applyStyle(leftCfg, getEndImage(), getEndText());
            }
        }

    }

    /**
     * Returns false when the fragment is gone or does not implement MenuClickListener. onLeftClick
     * and the base back and up handlers take false as not handled.
     */
    @Override
    public boolean onLeftMenuClick() {
        Fragment fragment = (Fragment)getFragmentRef().get();
        return fragment != null && fragment instanceof MenuClickListener ? ((MenuClickListener)fragment).onLeftMenuClick() : false;
    }

    @Override
    public void onRightMenuClick() {
        Fragment fragment = (Fragment)getFragmentRef().get();
        if (fragment != null && fragment instanceof MenuClickListener) {
            ((MenuClickListener)fragment).onRightMenuClick();
        }

    }

    @Nullable
    public final ImageView getLeftIcon() {
        return leftIcon;
    }

    @NotNull
    public final ImageView getEndImage() {
        ImageView image = endImage;
        if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnEndImg1");
        }

        return image;
    }

    @NotNull
    public final TextView getEndText() {
        TextView text = endText;
        if (text == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnEndText1");
        }

        return text;
    }

    /**
     * Throws until loadFragmentFromIntent gets past its null check. After that it is set even when
     * creating the fragment failed.
     */
    @NotNull
    public final WeakReference<Fragment> getFragmentRef() {
        WeakReference<Fragment> reference = fragmentRef;
        if (reference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mReference");
        }

        return reference;
    }

    @NotNull
    public final ActivityParams getSample() {
        ActivityParams params = sample;
        if (params == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sampleInst");
        }

        return params;
    }

    /**
     * Reads the page parameters under the key createIntent writes, and checkNotNull throws if they
     * are missing. The title resource and text are stored before the fragment is built, so the
     * base class can show them. The fragment is created through its no-argument constructor, given
     * the optional arguments, and placed into the BND_CONTENT container.
     */
    public void loadFragmentFromIntent(@NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        ActivityParams param = (ActivityParams) intent.getParcelableExtra("_BUNDLE_KEY_PAGE");
        Intrinsics.checkNotNull(param);
        setSample(param);
        Bundle bundle = intent.getBundleExtra("_BUNDLE_KEY_ARGS");
        Class<? extends Fragment> clx = param.getFragmentClass();
        setTitleResId(param.getTitleResId());
        setTitleText(param.getTitle());

        try {
            Fragment fragment = clx.newInstance();
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            Intrinsics.checkNotNullExpressionValue(fragment, "fragment");
            CommonExtKt.replaceFragment(this, fragment, ViewIds.BND_CONTENT);
            setFragmentRef(new WeakReference<>(fragment));
        } catch (Exception ex) {
            // Failures are only printed, and fragmentRef then holds no fragment.
            ex.printStackTrace();
            setFragmentRef(new WeakReference<>(null));
        }
    }


    /**
     * Finishes only when a menu listener is set and onLeftMenuClick returns false. For example, a
     * fragment that does not implement MenuClickListener makes onLeftMenuClick return false, so
     * tapping the left icon closes the page. A fragment that returns true keeps the page open.
     */
    public final void onLeftClick(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if ( getMenuListener() != null && !onLeftMenuClick()) {
            finish();
        }
    }

    public final void setEndImage(@NotNull ImageView endImage) {
        Intrinsics.checkNotNullParameter(endImage, "<set-?>");
        this.endImage = endImage;
    }

    public final void setEndText(@NotNull TextView endText) {
        Intrinsics.checkNotNullParameter(endText, "<set-?>");
        this.endText = endText;
    }

    public static final class SampleActivityCompanion {
        public SampleActivityCompanion() {
        }

        /**
         * Writes the page parameters under _BUNDLE_KEY_PAGE, and the arguments under
         * _BUNDLE_KEY_ARGS only when given. These are the keys loadFragmentFromIntent reads; clx
         * is the activity class to start.
         */
        @NotNull
        public final Intent createIntent(@Nullable Context context, @NotNull Class<?> clx, @NotNull ActivityParams sample, @Nullable Bundle args) {
            Intrinsics.checkNotNullParameter(clx, "clx");
            Intrinsics.checkNotNullParameter(sample, "sample");
            Intent intent = new Intent(context, clx);
            intent.putExtra("_BUNDLE_KEY_PAGE", sample);
            if (args != null) {
                intent.putExtra("_BUNDLE_KEY_ARGS", args);
            }

            if (context instanceof Application) {
                //如果是全局的activity Intent必须设置flag_new_task标志
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            return intent;
        }

        public SampleActivityCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
