/*
 * Wraps the PermissionX request flow so that a Fragment or FragmentActivity can ask for a list of
 * permissions and run an action only when all of them are granted. requestFromFragment and
 * requestFromActivity build the same chain: explain the reason before requesting, offer a settings
 * dialog for permissions that can only be granted there, then pass the result to a handler. The
 * static helpers are the bodies of those callbacks. The Activity and Fragment variants have
 * identical code.
 */
package app.export;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PermissionHelper {
    @NotNull
    public static final PermissionHelper INSTANCE = new PermissionHelper();

    /**
     * Shows the caller's reason text with fixed button labels for the permissions in deniedList.
     */
    public static final void explainDeniedForActivity(String explainRequestReason, ExplainScope scope, List deniedList) {
        scope.showRequestReasonDialog(deniedList, explainRequestReason, "\u5141\u8bb8", "\u62d2\u7edd");
    }

    /**
     * PermissionX calls this for permissions that only the system settings screen can grant; the
     * message and both button labels are fixed strings.
     */
    public static final void forwardToSettingsForActivity(ForwardScope scope, List deniedList) {
        scope.showForwardToSettingsDialog(deniedList, "\u4f60\u9700\u8981\u53bb\u8bbe\u7f6e\u4e2d\u624b\u52a8\u6253\u5f00\u76f8\u5173\u6743\u9650", "\u53bb\u6253\u5f00", "\u53d6\u6d88");
    }

    /**
     * The outcome depends only on allGranted: a single denied permission skips the action and
     * shows a fixed short toast instead.
     */
    public static final void handleResultForActivity(Function0 action, boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            action.invoke();
        } else {
            ToastUtils.showShort("\u6743\u9650\u88ab\u62d2\u7edd\uff0c\u8be5\u529f\u80fd\u53ef\u80fd\u65e0\u6cd5\u4f7f\u7528");
        }
    }

    public static final void explainDeniedForFragment(String explainRequestReason, ExplainScope scope, List deniedList) {
        scope.showRequestReasonDialog(deniedList, explainRequestReason, "\u5141\u8bb8", "\u62d2\u7edd");
    }

    public static final void forwardToSettingsForFragment(ForwardScope scope, List deniedList) {
        scope.showForwardToSettingsDialog(deniedList, "\u4f60\u9700\u8981\u53bb\u8bbe\u7f6e\u4e2d\u624b\u52a8\u6253\u5f00\u76f8\u5173\u6743\u9650", "\u53bb\u6253\u5f00", "\u53d6\u6d88");
    }

    public static final void handleResultForFragment(Function0 action, boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            action.invoke();
        } else {
            ToastUtils.showShort("\u6743\u9650\u88ab\u62d2\u7edd\uff0c\u8be5\u529f\u80fd\u53ef\u80fd\u65e0\u6cd5\u4f7f\u7528");
        }
    }

    /**
     * explainReasonBeforeRequest makes the reason dialog appear before the system prompt, not only
     * after a denial.
     */
    public final void requestFromFragment(@NotNull Fragment fragment, @NotNull List<String> permissions, @NotNull String explainRequestReason, @NotNull Function0<Unit> action) {
        PermissionX.init(fragment).permissions(permissions).explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList) -> explainDeniedForFragment(explainRequestReason, scope, deniedList))
                .onForwardToSettings((scope, deniedList) -> forwardToSettingsForFragment(scope, deniedList))
                .request((allGranted, grantedList, deniedList) -> handleResultForFragment(action, allGranted, grantedList, deniedList));
    }

    /**
     * Same chain as requestFromFragment, with PermissionX bound to the activity.
     */
    public final void requestFromActivity(@NotNull FragmentActivity activity, @NotNull List<String> permissions, @NotNull String explainRequestReason, @NotNull Function0<Unit> action) {
        PermissionX.init(activity).permissions(permissions).explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList) -> explainDeniedForActivity(explainRequestReason, scope, deniedList))
                .onForwardToSettings((scope, deniedList) -> forwardToSettingsForActivity(scope, deniedList))
                .request((allGranted, grantedList, deniedList) -> handleResultForActivity(action, allGranted, grantedList, deniedList));
    }
}
