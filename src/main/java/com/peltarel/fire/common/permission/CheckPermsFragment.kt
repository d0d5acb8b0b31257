/*
 * Runs runtime-permission requests and activity-for-result launches from a fragment and reports
 * results through lambdas. Each request is wrapped in a PendingRequest and stored in
 * PermissionRequester's shared maps under its request code. The entry is removed when the matching
 * result arrives, and the code then calls one of callback, onCancelled, onError or onDenied. A
 * second request with the same code while one is pending replaces the stored entry.
 */
package com.peltarel.fire.common.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.peltarel.fire.common.request.PendingRequest
import com.peltarel.fire.common.request.PermissionRequester

/**
 * 描述：使用Fragment管理runtime-permission及startActivityForResult
 */

class CheckPermsFragment : Fragment() {

    fun hasPermissions(vararg perms: String): Boolean {
        perms.forEach {
            // Returns false on the first permission not granted, or at once when the fragment is
            // not attached; with no permissions passed it returns true.
            if (context == null || ContextCompat.checkSelfPermission(
                    context!!,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    fun requestPermissionsWithCallback(
        requestCode: Int,
        permissions: Array<out String>,
        onRequestDone: (Unit) -> Unit
    ): PendingRequest<Unit> {
        val pr = PendingRequest(onRequestDone)
        // Below Android M permissions are granted at install, so the callback runs immediately
        // without storing anything; the same happens when every permission is already held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasPermissions(*permissions)) {
            pr.callback.invoke(Unit)
        } else {
            PermissionRequester.permissionRequests()[requestCode] = pr
            requestPermissions(permissions, requestCode)
        }
        return pr
    }

    fun startActivityForResultWithCallback(
        requestCode: Int,
        intent: Intent,
        options: Bundle?,
        callback: (Intent) -> Unit
    ): PendingRequest<Intent> {
        val pr = PendingRequest(callback)
        PermissionRequester.activityRequests()[requestCode] = pr
        startActivityForResult(intent, requestCode, options)
        return pr
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (PermissionRequester.activityRequests().remove(requestCode) as PendingRequest<Intent>?)?.apply {
            finish()
            // RESULT_OK with no data still calls back with an empty Intent; any other code goes to
            // onError with the raw data.
            when (resultCode) {
                Activity.RESULT_OK -> callback.invoke(data ?: Intent())
                Activity.RESULT_CANCELED -> onCancelled()
                else -> onError(data)
            }
        }
    }

    override fun onRequestPermissionsResult(
        permsRequestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults)
        val pr = PermissionRequester.permissionRequests().remove(permsRequestCode)
            ?: return
        // An empty result drops the pending entry without calling any callback.
        if (permissions.isNullOrEmpty() && grantResults.isEmpty()) return
        // permissions and grantResults are parallel arrays: for [CAMERA, LOCATION] with [GRANTED,
        // DENIED], deniedList is [LOCATION].
        val deniedList = grantResults.asIterable().mapIndexedNotNull { index, grantResult ->
            permissions[index].takeIf { grantResult != PackageManager.PERMISSION_GRANTED }
        }
        if (deniedList.isEmpty()) {
            pr.callback.invoke(Unit)
        } else {
            pr.onDenied(deniedList)
        }
    }
}
