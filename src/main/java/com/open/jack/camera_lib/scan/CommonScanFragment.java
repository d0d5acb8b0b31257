/*
 * Scan fragment built on BaseScanFragment with the fragment scan binding. It runs the scan-line
 * animation while its view exists and sends each scan result to a LiveDataBus channel. The
 * animation starts after the base widget setup and stops after the base view teardown.
 */
package com.open.jack.camera_lib.scan;

import android.view.View;

import androidx.lifecycle.ViewModel;

import app.livedata.LiveDataBus;

import com.open.jack.camera_lib.databinding.CameraFragmentScanBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommonScanFragment<VM extends ViewModel>
        extends BaseScanFragment<CameraFragmentScanBinding, VM> {
    @NotNull
    public static final String TAG = "CommonScanFragment";
    @NotNull
    public static final CommonScanFragment.Companion Companion = new CommonScanFragment.Companion(
            null);

    @Override
    public void initWidget(@NotNull View rootView) {
        super.initWidget(rootView);
        this.startScanlineAnimation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.stopScanlineAnimation();
    }

    // Publishes the scan result on the bus channel keyed by this fragment's tag.
    @Override
    public void onScanResult(@Nullable String value) {
        // A null result is posted as is; the channel name equals TAG, so TAG can be used to look
        // up the same channel.
        LiveDataBus.getInstance().getOrCreate("CommonScanFragment", String.class).postValue(value);
    }

    /**
     * Holds no state; the constructor that takes a marker ignores it, and Companion is built with
     * null.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
