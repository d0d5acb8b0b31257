/*
 * Gives this screen's exit button a logout action. A click disconnects the session held by
 * ConnectionManager, empties the fire, fault, shield and other alarm lists kept in
 * HomeFragment.AlarmListStore, and finishes the hosting activity.
 */
package com.peltarel.fire.jbf5009.me;

import app.net.session.ConnectionManager;

import com.peltarel.fire.jbf5009.databinding.FragmentJbf5009MeBinding;
import com.peltarel.fire.jbf5009.home.HomeFragment;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.fragment.BaseFragment;

public final class MeFragment extends BaseFragment<FragmentJbf5009MeBinding, CommonViewModel> {
  @Override
  public void initListener() {
    super.initListener();
    getBinding().btnExit.setOnClickListener(v-> {
      logout();
    });
  }

  public final void logout() {
    ConnectionManager.Companion.getInstance().disconnect();

    // 退出时清空各类报警缓存
    final HomeFragment.AlarmListStore store =   HomeFragment.AlarmListStore;
    store.getFireList().clear();
    store.getFaultList().clear();
    store.getShieldList().clear();
    store.getOtherList().clear();

    // Finishing comes last, after all four lists are emptied, so no cached alarms remain in the
    // shared store when the activity closes.
    requireActivity().finish();
  }
}
