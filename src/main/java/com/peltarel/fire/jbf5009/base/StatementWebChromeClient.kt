/*
 * Plain WebChromeClient subclass that StatementFragment installs, overriding nothing.
 */
package com.peltarel.fire.jbf5009.base

import android.webkit.WebChromeClient

class StatementWebChromeClient : WebChromeClient()
