/*
 * Exposes RoomDB.database's photoDao as roomDao, delegated to LazyFactory with a factory that asks
 * the database for it.
 */
package app.callbacks2

import factory.LazyFactory
import app.project.ItemTransformer as PhotoDao
import com.albevio.piceditor.photoeffect.repository.datasource.room.RoomDB

object RoomDaoHolder {
    val roomDao by LazyFactory.create(RoomDaoFactory.instance)

    class RoomDaoFactory : () -> PhotoDao {
        override fun invoke(): PhotoDao {
            // Reads database.value each time the factory runs.
            return RoomDB.database.value.photoDao()
        }

        companion object {
            val instance = RoomDaoFactory()
        }
    }
}
