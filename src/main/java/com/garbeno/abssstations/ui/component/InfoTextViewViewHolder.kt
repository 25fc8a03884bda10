/*
 * Binds an InfoTextViewPresenter to the InfoText layout, relying entirely on BaseViewHolder and
 * adding no click handling.
 */
package com.garbeno.abssstations.ui.component

import app.databinding.InfoTextBinding
import com.garbeno.abssstations.component.BaseViewHolder
import com.garbeno.abssstations.component.ComponentData

class InfoTextViewViewHolder(componentData: ComponentData) : BaseViewHolder<InfoTextBinding, InfoTextViewPresenter>(componentData)
