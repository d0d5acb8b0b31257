/*
 * An empty Base_ViewModel subclass for the loop state test, with both type arguments set to Any.
 */
package com.peltarel.fire.jbf5009.workplace.test.loopstate

import com.peltarel.fire.base.vm.Base_ViewModel

class LoopStateViewModel : Base_ViewModel<Any, Any>() {

}
