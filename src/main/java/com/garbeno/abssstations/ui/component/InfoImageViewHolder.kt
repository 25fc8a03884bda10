/*
 * Binds an InfoImagePresenter to the InfoImageBase layout, relying entirely on BaseViewHolder and
 * adding no click handling.
 */
package com.garbeno.abssstations.ui.component

import app.databinding.InfoImageBaseBinding
import com.garbeno.abssstations.component.BaseViewHolder
import com.garbeno.abssstations.component.ComponentData

class InfoImageViewHolder(componentData: ComponentData) : BaseViewHolder<InfoImageBaseBinding, InfoImagePresenter>(componentData)
