package com.peltarel.fire.common.base.vm

import com.peltarel.fire.base.vm.Base_ViewModel

/**
 * Fixes the view type to Any, holds no model, and adds no members.
 */
class CommonViewModel: Base_ViewModel<Any, Nothing?>() {
}
