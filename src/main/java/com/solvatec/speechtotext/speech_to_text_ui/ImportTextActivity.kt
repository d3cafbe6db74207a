/*
 * Shows template-text categories as tabs over a ViewPager2. initViews fills titles, and initData
 * builds one TextFragment per category JSON file and attaches a TabLayoutMediator that labels each
 * tab from titles by position. Titles must therefore be filled before the mediator attaches, and
 * the title list and fragment list must keep the same count and order. The nested adapter simply
 * serves the fragment instances it was given.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.solvatec.speechtotext.databinding.ActivityImportTextBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_ui.fragments.TextFragment

class ImportTextActivity : BaseActivityKt<ActivityImportTextBinding>() {

    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initListeners() {}

    override fun initViews() {
        // Order must match the addFragment calls below, since tab i shows titles[i] while page i
        // shows the i-th fragment; e.g. index 0 pairs the first title with the first JSON file.
        titles.add("餐饮美食")
        titles.add("服饰服装")
        titles.add("家纺床上用品")
        titles.add("母婴玩具")
        titles.add("清仓甩货")
        titles.add("手机通讯")
        titles.add("数码家电")
        titles.add("童装")
        titles.add("鞋袜促销")
    }

    override fun initData() {
        setupToolbar(binding.viewToolbar, "文本模板")

        // All fragments are added before the adapter is set on the pager, so getItemCount already
        // reports nine when the pager first asks.
        val adapter = ViewPagerAdapter(this)
        adapter.addFragment(TextFragment.newInstance("餐饮美食.json"))
        adapter.addFragment(TextFragment.newInstance("服饰服装.json"))
        adapter.addFragment(TextFragment.newInstance("家纺床上用品.json"))
        adapter.addFragment(TextFragment.newInstance("母婴玩具.json"))
        adapter.addFragment(TextFragment.newInstance("清仓甩货.json"))
        adapter.addFragment(TextFragment.newInstance("手机通讯.json"))
        adapter.addFragment(TextFragment.newInstance("数码家电.json"))
        adapter.addFragment(TextFragment.newInstance("童装.json"))
        adapter.addFragment(TextFragment.newInstance("鞋袜促销.json"))

        binding.viewPager2.adapter = adapter
        // With nine pages, a limit of 9 keeps every page attached instead of recreating pages as
        // the user swipes.
        binding.viewPager2.offscreenPageLimit = 9
        // Called once per tab at attach time; a position past the end of titles would throw, so
        // titles must hold at least as many entries as there are pages.
        TabLayoutMediator(binding.viewTabLayout, binding.viewPager2) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    /**
     * Keeps fragments in insertion order; page count is the list size.
     */
    class ViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        private val fragments = ArrayList<Fragment>()

        fun addFragment(fragment: Fragment) {
            fragments.add(fragment)
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        /**
         * Returns the stored instance for positions 0 until the fragment count.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
}
