package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import flavour.TitleProvider

/**
 * A pager over a fixed list of fragments, in the order they were added. A page's tab title is its
 * fragment's title when the fragment is a TitleProvider.
 */
open class BasePagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    private val fragments = mutableListOf<Fragment>()

    protected fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
        notifyDataSetChanged()
    }

    fun getFragment(position: Int): Fragment = fragments[position]

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = (fragments[position] as? TitleProvider)?.title
}
