package com.open.jack.commonlibrary.viewpager2

import com.project.app.pager.bean.PageItem

/**
 * 会重新创建Fragment的ViewPager2的Adapter
 */
abstract class BaseReCreateFragmentStateAdapter<T : PageItem>() : BaseFragmentStateAdapter<T>() {

}
