package com.galtevik.pharmacy.presenter

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.galtevik.pharmacy.base.BaseActivity

/**
 * BaseActivity drawn behind the status and navigation bars; the layout root takes the bars' sizes
 * as padding so no content sits under them.
 */
abstract class EdgeToEdgeActivity<VB : ViewBinding> : BaseActivity<VB>() {

    override fun onPreSetContentView() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
    }
}
