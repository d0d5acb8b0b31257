/*
 * Listens to the debug-mode authorization dialog. onCancel fetches a fresh authorization code and
 * shows it as the open dialog's QR code. A successful result moves both the activity and the mode
 * manager to mode 2.
 */
package com.torronia.fire.wg1034g;

import app.export.QrCodeDialog;
import app.eeprom.AuthCodeDialog;
import app.eeprom.AuthCodeHelper;
import app.eeprom.WGModeManager;

/**
 * @description AuthCode回调
 */

public  final class DebugAuthCallback implements AuthCodeDialog.AuthCodeListener {
    private final Wg1034gMainActivity activity;

    public DebugAuthCallback(Wg1034gMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // Passes true here, while the mode selector passes false when it first opens the dialog.
        String code = AuthCodeHelper.INSTANCE.getAuthCode(true);
        QrCodeDialog qrCodeDialog = Wg1034gMainActivity.getAuthDialog(activity);
        // authDialog stays null until the mode selector has opened a dialog.
        if (qrCodeDialog != null) {
            qrCodeDialog.updateQrCode(code);
        }
    }

    @Override
    public void onResult(boolean ok) {
        // A failed result changes nothing.
        if (ok) {
            Wg1034gMainActivity.switchMode(activity,2);
            WGModeManager.INSTANCE.setModeIfAllowed(2);
        }
    }
}
