package com.garbeno.abssstations.component

import androidx.databinding.ViewDataBinding

/**
 * Carries the inflated binding and the order given to a view holder.
 */
data class ComponentData(
    val binding: ViewDataBinding,
    val order: Int
)
