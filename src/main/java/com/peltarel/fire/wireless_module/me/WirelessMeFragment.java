/*
 * Backs the "me" screen by binding a MeActions listener to the layout, whose methods open the
 * about screen and the backup-file list, share the current log, clear the log directory or close
 * the activity. A Boolean live value starts from the stored log switch, and every change to it
 * goes through SwLogObserver into LogSwitch. The gateway mode name is shown once the widgets
 * exist.
 */
package com.peltarel.fire.wireless_module.me;

import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.sharesystem.wgxx.WgBackupFileFragment;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentMeBinding;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.fragment.BaseFragment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;

import app.export.ShareFiles;
import app.eeprom.WGModeManager;
import app.eeprom.LogSwitch;
import app.livedata.StickyLiveData;

/**
 * describe：我
 */

public final class WirelessMeFragment extends BaseFragment<WirelessFragmentMeBinding, CommonViewModel> {
    /**
     * Created in initListener and bound to the layout as the log switch state, so it is null until
     * that method runs.
     */
    private StickyLiveData<Boolean> swLogLiveData;

    public WirelessMeFragment() {
    }

    @Override
    public void initListener() {
        super.initListener();
        getBinding().setListener(new MeActions());
        // Seeded with the saved LogSwitch state, so the switch first shows what was stored
        // earlier.
        getBinding().setSwLog(swLogLiveData = new StickyLiveData<Boolean>(LogSwitch.INSTANCE.isLogEnabled(), null));
        // Observed with the activity as lifecycle owner rather than the fragment, so the observer
        // stays tied to the activity's lifecycle.
        swLogLiveData.observe(requireActivity(), value -> SwLogObserver.INSTANCE.invoke(value));
    }

    public final class MeActions {
        public void openAbout() {
            AboutFragment.Companion.start(requireContext());
        }

        public void clearCacheAction() {
            clearCache();
        }

        public void closeActivity() {
            WirelessMeFragment.this.requireActivity().finish();
        }



        public void openBackupFiles() {
            WgBackupFileFragment.Companion.start(requireContext());
        }

        public void shareLog() {
            String logPath = LogUtils.getCurrentLogFilePath();
            // A null path or a path that no longer exists both lead to the "log file does not
            // exist" toast, and nothing is shared.
            if (logPath != null && FileUtils.isFileExists(logPath)) {
                ShareFiles.Companion.shareFile(logPath, requireContext());
            }else{
                ToastUtils.showShort("日志文件不存在");
            }

        }

    }

    public final void clearCache() {
        // Deletes the contents of the LogUtils log directory, so this clears log files only. The
        // toast reports whether deletion succeeded.
        if (FileUtils.deleteAllInDir(LogUtils.getConfig().getDir())) {
            ToastUtils.showShort("清理成功");
        } else {
            ToastUtils.showShort("清理失败");
        }

    }

    @Override
    public void initDataAfterWidget() {
        super.initDataAfterWidget();
        getBinding().tvMode.setText(WGModeManager.INSTANCE.getModeName());
    }


}
