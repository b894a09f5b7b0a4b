package com.galtevik.pharmacy.common.extention

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, body: (T?) -> Unit) =
    liveData.observe(this) { body(it) }

/** owner is the LiveData observed for lifecycleOwner. */
@JvmName("observeFor")
fun <T> observe(lifecycleOwner: LifecycleOwner, owner: LiveData<T>, observer: (T?) -> Unit) =
    owner.observe(lifecycleOwner) { observer(it) }

/** Collects in the owner's lifecycleScope while it is at least started, as LiveData delivers. */
fun <T> LifecycleOwner.observe(flow: Flow<T>, body: (T) -> Unit) =
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { body(it) } } }

@JvmName("observeFlowFor")
fun <T> observe(lifecycleOwner: LifecycleOwner, owner: Flow<T>, observer: (T) -> Unit) =
    lifecycleOwner.observe(owner, observer)
