package com.garbeno.abssstations.component

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<BINDING : ViewDataBinding, PRESENTER : Identifiable> constructor(data: ComponentData) :
    RecyclerView.ViewHolder(data.binding.root) {


    protected val binding: BINDING = data.binding as BINDING

    protected var presenter: PRESENTER? = null

    var order: Int = data.order

    open fun prepareView() {
        // Binding variable id of the view holder
        binding.setVariable(3, this)
    }


    open fun prepareData() {}

    open fun bind(presenter: PRESENTER) {
        this.presenter = presenter
        // Binding variable id of the presenter
        binding.setVariable(11, presenter)
        // prepareData runs after the presenter is stored and set on the binding.
        prepareData()
        binding.executePendingBindings()
    }


    /**
     * Runs before subclass properties are initialized, so overrides of prepareView must not read
     * them.
     */
    init {
        this.prepareView()
    }

    companion object {

        @JvmStatic
        fun <BP : Identifiable, T : BaseViewHolder<*, BP>> from(
            parent: ViewGroup,
            layoutRes: Int,
            vhClass: Class<T>
        ): T {

            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                layoutRes,
                parent,
                false
            )

            // Takes the first public constructor, which must accept a single ComponentData.
            val constructor = vhClass.constructors.first()

            // Holders made here always get order 0.
            return constructor.newInstance(ComponentData(binding, 0)) as T
        }
    }
}
