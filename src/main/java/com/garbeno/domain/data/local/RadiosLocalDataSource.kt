/*
 * Loads and stores whole radios in Room, spreading each one across the radios table and six child
 * tables. Reads fetch the radio rows and then fill each radio's lists and message config from the
 * child DAOs. Writes insert the radio rows before their children. Every operation runs inside one
 * withTransaction block. Reads report errors as Result failures, while writes let exceptions
 * propagate.
 */
package com.garbeno.domain.data.local

import androidx.room.withTransaction

import app.model.Radio

import com.garbeno.domain.data.RadiosDataSource

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class RadiosLocalDataSource(
    private val db: AppDatabase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : RadiosDataSource {
    /**
     * Mutates the given radio in place, replacing its child lists with fresh mutable copies from
     * the database. The DAO calls block, so this is only called inside withTransaction.
     */
    private fun getAndApplyRadioDetails(radio: Radio) {
        radio.contacts = db.contactsDao.findByRadioId(radio.id).toMutableList()
        radio.streamingLinks = db.streamingLinkDao.findByRadioId(radio.id).toMutableList()
        radio.messageConfig = db.messageConfigDao.findByRadioId(radio.id)
        radio.messageConfig?.apply {
            // Email fields hang off the config's own id, so they can only be loaded after the
            // config is found.
            emailFields = db.emailFieldDao.findByEmailConfig(id).toMutableList()
        }
        radio.moreItems = db.moreItemDao.findByRadioId(radio.id).toMutableList()
        radio.appViews = db.appViewDao.findByRadioId(radio.id).toMutableList()
    }

    override suspend fun findAll(): Result<List<Radio>> {
        return db.withTransaction {
            try {
                // Sorted in memory by createdAt, oldest first.
                val radios = db.radioDao.findAll().sortedBy { it.createdAt }
                radios.forEach {
                    getAndApplyRadioDetails(it)
                }
                Result.success(radios)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    override suspend fun findById(id: Long): Result<Radio> {
        return db.withTransaction {
            try {
                val radio = db.radioDao.findById(id)
                if (radio != null) {
                    getAndApplyRadioDetails(radio)
                    Result.success(radio)
                } else {
                    Result.failure(Exception("Error finding radio with id: $id"))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    override suspend fun clear() {
        db.withTransaction {
            db.radioDao.clear()
            db.contactsDao.clear()
            db.streamingLinkDao.clear()
            db.messageConfigDao.clear()
            db.emailFieldDao.clear()
            db.moreItemDao.clear()
            db.appViewDao.clear()
        }
    }

    override suspend fun delete(id: Long) {
        db.withTransaction {
            db.radioDao.deleteById(id)
        }
    }

    override suspend fun insert(vararg radios: Radio) {
        db.withTransaction {
            // Parent rows go in first and child rows follow. A radio without a message config
            // skips both the config insert and the email field insert.
            db.radioDao.insert(*radios)
            radios.forEach { radio ->
                db.contactsDao.insert(*radio.contacts.toTypedArray())
                db.streamingLinkDao.insert(*radio.streamingLinks.toTypedArray())
                db.appViewDao.insert(*radio.appViews.toTypedArray())
                db.moreItemDao.insert(*radio.moreItems.toTypedArray())
                radio.messageConfig?.also {
                    db.messageConfigDao.insert(it)
                    db.emailFieldDao.insert(*it.emailFields.toTypedArray())
                }
            }
        }
    }
}
