/*
 * Hosts three tab fragments in one container, swaps them when the bottom buttons are tapped, and
 * opens on the latest tab.
 */
package com.zaldenex.activity

import android.os.Bundle
import com.zaldenex.R
import com.zaldenex.base.BaseActivity
import com.zaldenex.databinding.ActivityMainBinding
import com.zaldenex.fragment.FragmentFavourite
import com.zaldenex.fragment.FragmentPromotion
import com.zaldenex.fragment.FragmentWallpaper

/**
 * The main screen: latest wallpapers, categories and favourites, one at a time, switched by the
 * three buttons below them.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Created once per activity, so returning to a tab reuses the same fragment instance instead
     * of building a new one.
     */
    private val fragments = listOf(FragmentWallpaper(), FragmentPromotion(), FragmentFavourite())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.title = getString(R.string.app_name)
        setSupportActionBar(binding.toolbar)
        binding.buttonLatest.setOnClickListener { show(0) }
        binding.buttonCategory.setOnClickListener { show(1) }
        binding.buttonFavourite.setOnClickListener { show(2) }
        show(0)
    }

    private fun show(index: Int) {
        // Replace removes whatever fragment the container holds; index 0, 1 or 2 follows the
        // button order above.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragments[index]).commit()
    }
}
