/*
 * Holds one process-wide Room database that is built on the first read of database and then shared
 * by every later caller.
 */
package com.albevio.piceditor.photoeffect.repository.datasource.room

import androidx.room.RoomDatabase
import androidx.room.Room
import app.project.ItemTransformer
import core.AppContextHolder

abstract class RoomDB : RoomDatabase() {
    abstract fun photoDao(): ItemTransformer

    companion object {
        val database: Lazy<RoomDB> = lazy {
            val builder = Room.databaseBuilder(AppContextHolder.context, RoomDB::class.java, "PhotoEditDatabase")
            // Lets queries run on the main thread without Room throwing an exception.
            builder.allowMainThreadQueries()
            builder.build()
        }
    }
}
