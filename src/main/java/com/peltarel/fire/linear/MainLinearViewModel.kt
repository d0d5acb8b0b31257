package com.peltarel.fire.linear

import com.peltarel.fire.base.vm.Base_ViewModel

/**
 * The detector screen's view model; the screen keeps its state itself.
 */
class MainLinearViewModel : Base_ViewModel<Any, Nothing?>()
