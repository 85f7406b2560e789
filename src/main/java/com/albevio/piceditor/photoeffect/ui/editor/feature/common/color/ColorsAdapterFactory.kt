/*
 * Creates a new empty ItemAdapter per call; ColorsFragment passes it to lazy for its adapter.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.common.color

import app.adapter.flex.ItemAdapter
import app.collage.item.BaseItem

object ColorsAdapterFactory : () -> ItemAdapter<BaseItem> {
    override fun invoke(): ItemAdapter<BaseItem> {
        return ItemAdapter()
    }
}
