/*
 * When invoked, passes the stored content and the fragment's context to ShareFiles.shareFile;
 * requireContext throws if the fragment is not attached.
 */
package com.peltarel.fire.wireless_module.home.functions.topo.pages

import app.export.ShareFiles
import d.a.a.c

class ShowDetailAction(
    private val content: String,
    private val fragment: WirelessTopologyFragment,
) {
    fun showDetail(it: c) {
        ShareFiles.shareFile(content, fragment.requireContext())
    }

}
