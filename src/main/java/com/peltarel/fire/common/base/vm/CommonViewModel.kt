package com.peltarel.fire.common.base.vm

import com.peltarel.fire.base.vm.Base_ViewModel

/**
 * Fixes both Base_ViewModel type parameters to Any and adds no members.
 */
class CommonViewModel: Base_ViewModel<Any, Any>() {
}
