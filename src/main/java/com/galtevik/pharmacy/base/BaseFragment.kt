/*
 * Base fragment that keeps its view binding only while a view exists. It runs setListener when the
 * view is created and removeListener when it is destroyed. It can also route back presses to
 * doOnBackPress.
 */
package com.galtevik.pharmacy.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null
    val binding get() = _binding!!

    private val backPressedCallback by lazy {
        // Enabled from the start, so once registered it takes every back press.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                doOnBackPress()
            }
        }
    }


    abstract fun getViewBinding(): VB



    fun registerCallBack(){
        // Tied to this fragment's lifecycle, so the dispatcher removes it when the fragment is
        // destroyed. It does nothing while the fragment has no activity.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = getViewBinding()
        // Runs after the binding exists, so listeners can reach its views.
        setListener()
        return binding.root
    }

    open fun setListener() {
    }

    open fun removeListener() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is cleared, so it can still read it.
        removeListener()
        _binding = null
    }

    open fun doOnBackPress() {
    }

}
