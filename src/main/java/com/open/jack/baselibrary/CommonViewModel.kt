package com.open.jack.baselibrary

import androidx.lifecycle.ViewModel

/**
 * ViewModel of the pages that keep no state of their own.
 */
open class CommonViewModel : ViewModel()
