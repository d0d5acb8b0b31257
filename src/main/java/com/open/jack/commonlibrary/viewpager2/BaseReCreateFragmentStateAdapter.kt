package com.open.jack.commonlibrary.viewpager2

import androidx.fragment.app.Fragment

import com.project.app.pager.bean.PageItem

/**
 * 会重新创建Fragment的ViewPager2的Adapter
 */
abstract class BaseReCreateFragmentStateAdapter<T : PageItem>(fragment: Fragment) : BaseFragmentStateAdapter<T>(fragment) {

}
