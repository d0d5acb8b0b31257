/*
 * A fragment on the test layout that answers menu clicks: the left click returns whatever the
 * listener's default left handler returns, and the right click runs the default right handler and
 * then shows a short "right" toast.
 */
package com.open.jack.commonlibrary.test;

import com.blankj.utilcode.util.ToastUtils;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.databinding.FragmentTestBinding;
import com.open.jack.commonlibrary.fragment.BaseFragment;

import app.ui.menu.MenuClickListener;

public final class CommonTestTextFragment extends BaseFragment<FragmentTestBinding, CommonViewModel> implements MenuClickListener {
    @Override
    public boolean onLeftMenuClick() {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this);
    }

    @Override
    public void onRightMenuClick() {
        MenuClickListener.Defaults.defaultRightMenuClick(this);
        ToastUtils.showShort("right");
    }
}
