/*
 * Listens to the research-mode authorization dialog. onCancel shows a newly fetched authorization
 * code as the dialog's QR code. A successful result switches the activity and the mode manager to
 * mode 3.
 */
package com.torronia.fire.wg1034g;

import app.export.QrCodeDialog;
import app.eeprom.AuthCodeDialog;
import app.eeprom.AuthCodeHelper;
import app.eeprom.WGModeManager;

public final class ResearchAuthCallback implements AuthCodeDialog.AuthCodeListener {
    private final Wg1034gMainActivity activity;

    public ResearchAuthCallback(Wg1034gMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        String code = AuthCodeHelper.INSTANCE.getAuthCode(true);
        QrCodeDialog qrCodeDialog = Wg1034gMainActivity.getAuthDialog(activity);
        if (qrCodeDialog != null) {
            qrCodeDialog.updateQrCode(code);
        }
    }

    @Override
    public void onResult(boolean ok) {
        if (ok) {
            // applyMode records the mode with the user's last login time, and then
            // setModeIfAllowed applies it through the manager.
            Wg1034gMainActivity.switchMode(activity, 3);
            WGModeManager.INSTANCE.setModeIfAllowed(3);
        }
    }
}
