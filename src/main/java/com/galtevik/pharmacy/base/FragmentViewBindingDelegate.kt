/*
 * Caches a fragment's view binding as a delegated property and clears it when the fragment's view
 * is destroyed. When the fragment is created, it starts watching viewLifecycleOwnerLiveData. Each
 * new view owner then gets an observer that nulls the cache. That watcher is removed again when
 * the fragment itself is destroyed. getValue builds the binding from the existing view on the
 * first access after each view creation.
 */
package com.galtevik.pharmacy.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    /**
     * This is null until the first access for each view, and becomes null again after each view is
     * destroyed.
     */
    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            val viewLifecycleOwnerLiveDataObserver =
                Observer<LifecycleOwner?> {
                    // A null owner means there is currently no view, so nothing is registered.
                    val viewLifecycleOwner = it ?: return@Observer
                    // Drop the binding once the fragment's view is destroyed
                    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }

            override fun onCreate(owner: LifecycleOwner) {
                // observeForever receives every owner change whatever the fragment's state is.
                // Removing it in onDestroy stops the fragment from keeping this observer attached.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {

        binding?.let { return it }
        // viewLifecycleOwner throws when the fragment has no view, so the binding can only be read
        // while a view exists.
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        check(lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            "Should not attempt to get bindings when Fragment views are destroyed."
        }
        // Binds to the view that already exists instead of inflating a new one, and caches the
        // result for later reads.
        return viewBindingFactory(thisRef.requireView()).also { this.binding = it }
    }

}
