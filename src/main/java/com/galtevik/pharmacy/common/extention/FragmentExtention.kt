package com.galtevik.pharmacy.common.extention

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Navigates only when the current destination has the action, or the graph has the destination,
 * so a double tap or a stale screen does not crash.
 */
fun Fragment.navigateSafe(@IdRes id: Int, args: Bundle? = null) {
    val navController = findNavController()
    if (navController.currentDestination?.getAction(id) != null || navController.graph.findNode(id) != null)
        navController.navigate(id, args)
}

fun Fragment.navigateSafe(directions: NavDirections) = navigateSafe(directions.actionId, directions.arguments)
