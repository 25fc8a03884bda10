/*
 * Serves radios from a remote source and a local store, with an in-memory map keyed by id in front
 * of both. When a read misses the map or forceUpdate is set, it writes remote results into the
 * local store, then reads them back from that store and refills the map. The caller therefore
 * always gets the local store's view. refreshAll replaces the store and the map only after a
 * successful remote fetch. loadFromAssets parses bundled JSON without touching either source.
 */
package com.garbeno.domain.data

import android.content.Context
import android.content.res.AssetManager
import android.util.Log
import app.model.Radio
import com.garbeno.domain.data.local.AppDatabase
import com.garbeno.domain.data.local.RadiosLocalDataSource
import com.garbeno.domain.data.remote.APIService
import com.garbeno.domain.data.remote.RadiosRemoteDataSource
import com.garbeno.domain.data.remote.RadiosResponse
import com.garbeno.domain.data.remote.model.asDomainModel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultRadiosRepository(
    val localDataSource: RadiosDataSource,
    val remoteDataSource: RadiosDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): RadiosRepository{

    companion object {

        @Volatile
        private var database: AppDatabase? = null

        @JvmStatic
        fun createRepository(appId: Long, context: Context): DefaultRadiosRepository {
            val db = AppDatabase.create(context)
            return DefaultRadiosRepository(
                RadiosLocalDataSource(db),
                RadiosRemoteDataSource(appId)
            )
        }
    }

    /**
     * In-memory cache of radios keyed by id.
     */
    private var cachedRadios: ConcurrentMap<Long, Radio>? = null

    /**
     * Creates the map lazily on the first write. Until then cachedRadios stays null, and both find
     * methods treat null as a cache miss.
     */
    private fun cacheRadio(radio: Radio) {
        if (cachedRadios == null) {
            cachedRadios = ConcurrentHashMap()
        }
        cachedRadios?.put(radio.id, radio)
    }

    /**
     * Clearing before re-adding drops entries that are no longer in the store. If the map is still
     * null, the clear is skipped and cacheRadio creates the map.
     */
    private fun refreshCache(radios: List<Radio>) {
        cachedRadios?.clear()
        radios.forEach {
            cacheRadio(it)
        }
    }

    override suspend fun clear() {
        cachedRadios?.clear()
        localDataSource.clear()
    }

    override suspend fun insert(vararg radios: Radio) {
        localDataSource.insert(*radios)
    }

    /**
     * Only the local store is changed here. The map keeps the entry until a later refreshCache or
     * clear.
     */
    override suspend fun delete(radioId: Long) {
        with(localDataSource){
            delete(radioId)
        }
    }

    override suspend fun findAll(forceUpdate: Boolean): Result<List<Radio>> {
        return withContext(ioDispatcher) {
            // Respond immediately with cache if available
            if (!forceUpdate) {
                // An empty but non-null map still counts as a hit. After clear(), for example,
                // findAll(false) returns an empty list without contacting the remote source.
                cachedRadios?.let { cached ->
                    return@withContext Result.success(cached.values.sortedBy { it.createdAt })
                }
            }
            // A failed remote result is skipped, and the local store still answers.
            val newRadios = remoteDataSource.findAll()
            if (newRadios.isSuccess) {
                // Insert errors are logged and swallowed so that the local read below still runs.
                try {
                    val result = newRadios.getOrNull()?.toTypedArray()
                    if (result != null)
                        insert(*result)
                } catch (e: Exception) {
                    Log.e("coroutine", "Exception: ${e.message}", e)
                }
            }

            localDataSource.findAll().also {
                if (it.isSuccess) {
                    it.getOrNull()?.let { radios -> refreshCache(radios) }
                }
            }
        }
    }

    override suspend fun refreshAll(): Result<List<Radio>> {
        return withContext(ioDispatcher) {
            // The cache and local store are wiped only once the server has answered, so a failed
            // fetch keeps what they hold.
            remoteDataSource.findAll().mapCatching { radios ->
                clear()
                insert(*radios.toTypedArray())
                // getOrThrow inside mapCatching turns a failed local read into a failed Result for
                // the caller.
                localDataSource.findAll().getOrThrow().also { refreshCache(it) }
            }
        }
    }

    override fun reset() {}

    private fun getRadioWithId(radioId: Long): Radio? {
        return cachedRadios?.get(radioId)
    }

    override suspend fun findById(radioId: Long, forceUpdate: Boolean): Result<Radio> {
        return withContext(ioDispatcher) {
            if (!forceUpdate) {
                getRadioWithId(radioId)?.let { cachedRadio ->
                    return@withContext Result.success(cachedRadio)
                }
            }

            // Only forceUpdate contacts the remote source. A map miss with forceUpdate false reads
            // the local store alone.
            if (forceUpdate) {
                val remoteRadio = remoteDataSource.findById(radioId)
                if (remoteRadio.isSuccess) {
                    remoteRadio.getOrNull()?.let { insert(it) }
                }
            }

            localDataSource.findById(radioId).also { result ->
                if (result.isSuccess) {
                    // Adds one entry without clearing the map. On a fresh repository, findById(5,
                    // false) leaves a map holding only radio 5, so a following findAll(false)
                    // returns just that one radio.
                    result.getOrNull()?.let { cacheRadio(it) }
                }
            }
        }
    }

    override suspend fun loadFromAssets(assetManager: AssetManager): Result<List<Radio>> {
        return withContext(ioDispatcher) {
            try {
                val apiService = APIService.getInstance()
                val json = apiService.getStringFromDataFile(assetManager)
                val response = apiService.gson.fromJson(json, RadiosResponse::class.java)
                val radios = response.radios.map { it.asDomainModel() }

                Result.success(radios)
            } catch (e: Exception) {
                Result.failure(Exception("Error loading data from assets"))
            }
        }
    }
}
