/*
 * Shows a product's details text, taken from the navigation arguments and rendered as HTML into a
 * single text view once the view exists.
 */
package com.galtevik.pharmacy.presenter.product

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.navArgs
import com.galtevik.pharmacy.base.BaseFragment
import com.galtevik.pharmacy.databinding.FragmentProductDetailsBinding

class ProductDetailsFragment : BaseFragment<FragmentProductDetailsBinding>() {
    private val args: ProductDetailsFragmentArgs by navArgs()

    override fun getViewBinding(): FragmentProductDetailsBinding {
        return FragmentProductDetailsBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val details = args.details

        // Legacy mode separates block-level HTML elements with blank lines. Tags that HtmlCompat
        // does not support are dropped from the shown text.
        binding.details.text = HtmlCompat.fromHtml(details, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
