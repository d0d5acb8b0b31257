/*
 * Turns a positive-button click on a MaterialDialog into a call to the owning fragment's
 * setDROPEN, so the toggle packet is sent only after the user confirms.
 */
package com.peltarel.fire.wireless_module.home.functions.topple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.afollestad.materialdialogs.MaterialDialog;

import org.jetbrains.annotations.NotNull;

/**
 * 确认对话框点击“确定”后切换倾倒检测开关
 */
public final class DropenConfirmCallback implements Function1<MaterialDialog, Unit> {

        public final ToppleToggleFragment fragment;

        public final void onConfirm(@NotNull MaterialDialog it) {
            fragment.setDROPEN();
        }

        @Override
        public Unit invoke(MaterialDialog it) {
            // Kotlin's Function1 contract needs a return value, so Unit.INSTANCE is returned after
            // the side effect.
            this.onConfirm(it);
            return Unit.INSTANCE;
        }

        public DropenConfirmCallback(ToppleToggleFragment fragment){
            this.fragment = fragment;
        }

    }
