package com.albevio.piceditor.photoeffect.repository.datasource.room

import app.ui.c0_2
import app.ui.z
import app.project.ItemTransformer
import core.AppContextHolder

abstract class RoomDB : c0_2() {
    abstract fun photoDao(): ItemTransformer

    companion object {
        /**
         * Built on first access; default lazy is synchronized, so all callers share one instance.
         */
        val database: Lazy<RoomDB> = lazy {
            val builder = z.a(AppContextHolder.context, RoomDB::class.java, "PhotoEditDatabase")
            builder.h = true
            builder.b()
        }
    }
}
