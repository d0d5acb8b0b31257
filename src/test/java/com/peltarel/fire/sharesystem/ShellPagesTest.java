package com.peltarel.fire.sharesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.peltarel.fire.debugcollection.R;
import com.peltarel.fire.debugcollection.SelectSubSystemActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.config.PrefsStore;
import testsupport.AppTestRunner;
import testsupport.Pages;

/** The launcher's other pages: About, the update check and download, change password. */
@RunWith(AppTestRunner.class)
public class ShellPagesTest {

    @After
    public void close() {
        Pages.closeAll();
    }

    private static SelectSubSystemActivity launcher() {
        PrefsStore.sharedPreferences.edit().putBoolean("AGREE_STATEMENT", true).commit();
        SelectSubSystemActivity launcher = Robolectric.buildActivity(SelectSubSystemActivity.class).setup().get();
        Pages.until(() -> true);
        return launcher;
    }

    @Test
    public void aboutShowsTheVersionAndOpensEachStatement() throws Exception {
        SelectSubSystemActivity launcher = launcher();
        launcher.binding.btnSetting.performClick();
        Activity about = Pages.open(launcher);
        assertTrue(texts(about.getWindow().getDecorView()).contains("关于"));
        assertEquals("当前版本:1.0.0", ((TextView) about.findViewById(R.id.btnVersion)).getText().toString());
        TextView statements = about.findViewById(R.id.textView);
        ClickableSpan[] links = ((Spanned) statements.getText()).getSpans(0, statements.length(), ClickableSpan.class);
        List<String> opened = new ArrayList<>();
        for (ClickableSpan link : links) {
            link.onClick(statements);
            Activity page = Pages.open(about);
            opened.add(shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl());
        }
        assertEquals(List.of("file:///android_asset/tszs_yhxy.html", "file:///android_asset/tszs_yszc.html"), opened);
    }

    static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
