/*
 * Declares a view model with no members of its own that fixes both Base_ViewModel type parameters
 * to Any.
 */
package com.peltarel.fire.jbf5009.me

import com.peltarel.fire.base.vm.Base_ViewModel

class MeViewModel : Base_ViewModel<Any, Any>() {

}
