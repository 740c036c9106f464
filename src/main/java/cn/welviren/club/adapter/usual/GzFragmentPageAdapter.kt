/*
 * Supplies a pager with fragments and titles taken by position from two parallel lists, so titles
 * needs at least as many entries as fms to avoid an index error.
 */
package cn.welviren.club.adapter.usual

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 功能：Fragment 分页适配器基础封装
 */
class GzFragmentPageAdapter(fm: FragmentManager, val titles: ArrayList<CharSequence>, val fms: ArrayList<Fragment>) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return fms.size
    }

    override fun getItem(position: Int): Fragment {
        return fms[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun finishUpdate(container: ViewGroup) {
        // 忽略更新结束时抛出的异常
        try {
            // Any exception from finishing the update is swallowed, and paging goes on silently.
            super.finishUpdate(container)
        } catch (e: Exception) {
        }

    }

}
