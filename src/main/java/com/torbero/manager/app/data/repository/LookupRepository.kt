/*
 * Keeps local lookup tables for agents, carriers, varieties, breeds, providers, masters and
 * factories filled from the network, and exposes them to callers. Each refresh method fetches one
 * list from the data source, maps every item to its database entity and hands the list to that
 * table's DAO upsertAll. On a non-success fetch it writes false to the list-loaded flag in
 * AuthPreferences. Observe methods turn each DAO emission into id-to-name pairs, and getFirst
 * methods return a default id or throw. Create and update calls switch to the injected dispatcher
 * and hand off to extension work functions.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.source.local.AgentDao
import com.torbero.manager.app.data.source.local.BreedsDao
import com.torbero.manager.app.data.source.local.CarrierDao
import com.torbero.manager.app.data.source.local.VarietiesDao
import com.torbero.manager.app.data.source.local.entities.AgentDbEntity
import com.torbero.manager.app.data.source.local.entities.BreedsDbEntity
import com.torbero.manager.app.data.source.local.entities.CarrierDbEntity
import com.torbero.manager.app.data.source.local.entities.FactoryDbEntity
import com.torbero.manager.app.data.source.local.entities.MasterDbEntity
import com.torbero.manager.app.data.source.local.entities.ProviderDbEntity
import com.torbero.manager.app.data.source.local.entities.VarietiesDbEntity
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.draromex.manager.app.data.source.local.FactoryDao
import com.draromex.manager.app.data.source.local.MasterDao
import com.draromex.manager.app.data.source.local.ProviderDao
import com.draromex.manager.app.di.DefaultDispatcher
import com.draromex.manager.app.util.NetworkResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Refresh, create and update methods run their work on the DefaultDispatcher-qualified dispatcher.
 * Observe and getFirst methods do not switch context and rely on the DAO for threading.
 */
@Singleton
class LookupRepository @Inject constructor(
    internal val dataSource: ForAcNetworkDataSource,
    val agentDao: AgentDao,
    val carrierDao: CarrierDao,
    val treeTypeDao: VarietiesDao,
    val boardSortDao: BreedsDao,
    val providerDao: ProviderDao,
    private val preferences: AuthPreferences,
    val masterDao: MasterDao,
    val factoryDao: FactoryDao,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Every list the DAO emits becomes a list of (id, name) pairs in the same order. For example,
     * agents "a1"/"North" and "a2"/"South" give [("a1","North"), ("a2","South")], and an empty
     * table gives an empty list rather than no emission.
     */
    fun observeAgentPairs(): Flow<List<Pair<String, String>>> =
        agentDao.observeAllAgents().map { agents -> agents.map { it.id to it.agentName } }

    fun observeVarietyPairs(): Flow<List<Pair<String, String>>> =
        treeTypeDao.observeAllVarieties().map { varieties -> varieties.map { it.id to it.varietyName } }

    fun observeBreedPairs(): Flow<List<Pair<String, String>>> =
        boardSortDao.observeAllBreeds().map { breeds -> breeds.map { it.id to it.breedName } }

    fun observeCarrierPairs(): Flow<List<Pair<String, String>>> =
        carrierDao.observeAllCarriers().map { carriers -> carriers.map { it.id to it.carrierName } }

    fun observeProviderPairs(): Flow<List<Pair<String, String>>> =
        providerDao.observeAllProviders().map { providers -> providers.map { it.id to it.providerName } }

    /**
     * A null from the DAO, as with an empty table, becomes a plain Exception with this message.
     * Callers must catch it when they ask for a default id before any refresh has stored rows.
     */
    suspend fun getFirstAgentId(): String =
        agentDao.getFirstAgentId() ?: throw Exception("We have no Agents")

    suspend fun getFirstCarrierId(): String =
        carrierDao.getFirstCarrierId() ?: throw Exception("We have no Carriers")

    suspend fun getFirstVarietyId(): String =
        treeTypeDao.getFirstVarietyId() ?: throw Exception("We have no Varieties")

    suspend fun getFirstBreedId(): String =
        boardSortDao.getFirstBreedId() ?: throw Exception("We have no Breeds")

    suspend fun getFirstProviderId(): String =
        providerDao.getFirstProviderId() ?: throw Exception("We have no Providers")

    /**
     * Only one page is requested, at skip 0 with limit 100, so a server list of 150 masters stores
     * just those in that first page. Rows missing from the response are not deleted here.
     */
    suspend fun refreshMasters() = withContext(dispatcher) {
        when (val res = dataSource.getAllMasters(skip = 0, limit = 100)) {
            is NetworkResult.Success -> {
                // If the response body or its inner list is null, the chain stops without a DAO
                // call and without touching the list-loaded flag. An empty list still reaches
                // upsertAll.
                res.data?.data?.map { MasterDbEntity(it.id, it.fullName) }?.let { list ->
                    masterDao.upsertAll(list)
                }
            }
            is NetworkResult.Error -> { preferences.setListLoaded(false) }
            is NetworkResult.Loading -> { preferences.setListLoaded(false) }
        }
    }

    /**
     * Factories use the same single page of at most 100 items as masters and the same null
     * handling. The factory name comes from the item's name field.
     */
    suspend fun refreshFactories() = withContext(dispatcher) {
        when (val res = dataSource.getAllFactories(skip = 0, limit = 100)) {
            is NetworkResult.Success -> {
                res.data?.data?.map { FactoryDbEntity(it.id, it.name) }?.let { list ->
                    factoryDao.upsertAll(list)
                }
            }
            is NetworkResult.Error -> { preferences.setListLoaded(false) }
            is NetworkResult.Loading -> { preferences.setListLoaded(false) }
        }
    }

    /**
     * Agents are fetched without paging arguments, so how much comes back is set by the data
     * source. A successful fetch never sets the list-loaded flag back to true.
     */
    suspend fun refreshAgents() = withContext(dispatcher) {
        when (val res = dataSource.getAgents()) {
            is NetworkResult.Success -> {
                res.data?.data?.map { AgentDbEntity(it.id, it.agentName) }?.let { list ->
                    agentDao.upsertAll(list)
                }
            }
            is NetworkResult.Error -> {
                // Only failed or still-loading results clear the flag, so one failing refresh
                // marks the lists as not loaded even if the other refreshes succeed.
                preferences.setListLoaded(false)
            }

            is NetworkResult.Loading -> {
                preferences.setListLoaded(false)
            }
        }
    }

    /**
     * Providers follow the agent pattern, mapping providerName into ProviderDbEntity.
     */
    suspend fun refreshProviders() = withContext(dispatcher) {
        when (val res = dataSource.getProviders()) {
            is NetworkResult.Success -> {
                res.data?.data?.map { ProviderDbEntity(it.id, it.providerName) }
                    ?.let { list ->
                        providerDao.upsertAll(list)
                    }
            }

            is NetworkResult.Error -> {
                preferences.setListLoaded(false)
            }

            is NetworkResult.Loading -> {
                preferences.setListLoaded(false)
            }
        }
    }

        /**
         * The else branch covers every non-Success result in one place, with the same effect as
         * the separate Error and Loading branches in the methods above.
         */
        suspend fun refreshCarriers() = withContext(dispatcher) {
        when (val res = dataSource.getCarriers()) {
            is NetworkResult.Success -> {
                res.data?.data?.map { CarrierDbEntity(it.id, it.carrierName) }?.let { list ->
                    carrierDao.upsertAll(list)
                }
            }
            else -> {
                preferences.setListLoaded(false)
            }
        }
    }

    suspend fun refreshVarieties() = withContext(dispatcher) {
        when (val res = dataSource.getTreeTypes()) {
            is NetworkResult.Success -> {
                // Items from getTreeTypes carry treeName, which is stored as a variety through
                // treeTypeDao. The tree-type and variety methods therefore read and write the same
                // table.
                res.data?.data?.map { VarietiesDbEntity(it.id, it.treeName) }?.let { list ->
                    treeTypeDao.upsertAll(list)
                }
            }
            else -> {
                preferences.setListLoaded(false)
            }
        }
    }

    suspend fun refreshBreeds() = withContext(dispatcher) {
        when (val res = dataSource.getBoardSorts()) {
            is NetworkResult.Success -> {
                // Board sorts from getBoardSorts are stored as breeds, with sortName as the breed
                // name, through boardSortDao.
                res.data?.data?.map { BreedsDbEntity(it.id, it.sortName) }?.let { list ->
                    boardSortDao.upsertAll(list)
                }
            }
            else -> {
                preferences.setListLoaded(false)
            }
        }
    }

    /**
     * The work functions are extensions on this repository (LookupRepositorySaves.kt,
     * LookupRepositoryUpdate*.kt, update*Record.kt), which reach the DAOs through its properties.
     */
    suspend fun createTreeTypes(companyName: String, names: List<String>) =
        withContext(dispatcher) { createTreeTypesWork(companyName, names) }

    suspend fun updateTreeType(id: String, newName: String, isActive: Boolean) {
        // The id goes last in the work call, unlike this method's own parameter order, so keep
        // that order when editing the call.
        withContext(dispatcher) { updateTreeTypeWork(newName, isActive, id) }
    }

    suspend fun createBoardSorts(companyName: String, names: List<String>) =
        withContext(dispatcher) { createBoardSortsWork(companyName, names) }

    /**
     * Unlike updateTreeTypeWork, updateBoardSortRecord takes the id first, matching this method's
     * own order.
     */
    suspend fun updateBoardSort(id: String, newName: String, isActive: Boolean) {
        withContext(dispatcher) { updateBoardSortRecord(id, newName, isActive) }
    }

    suspend fun createAgents(companyName: String, agents: List<Pair<String, String>>) =
        withContext(dispatcher) { createAgentsWork(companyName, agents) }

    suspend fun updateAgent(id: String, newName: String, phone: String?, isActive: Boolean) {
        withContext(dispatcher) { updateAgentRecord(id, newName, phone, isActive) }
    }

    suspend fun createProviders(companyName: String, providers: List<Pair<String, String>>) =
        withContext(dispatcher) { createProvidersWork(companyName, providers) }

    suspend fun updateProvider(id: String, newName: String, phone: String?, isActive: Boolean) {
        // updateProviderWork, like updateTreeTypeWork, takes the id last, after name, phone and
        // active flag, so keep that order when editing the call.
        withContext(dispatcher) { updateProviderWork(newName, phone, isActive, id) }
    }

    suspend fun createCarriers(companyName: String, names: List<String>) =
        withContext(dispatcher) { createCarriersWork(companyName, names) }

    suspend fun updateCarrier(id: String, newName: String, isActive: Boolean) {
        withContext(dispatcher) { updateCarrierRecord(id, newName, isActive) }
    }

    /**
     * Factory and master updates carry only an id and a name, with no active flag, unlike the
     * other lookup types.
     */
    suspend fun updateFactory(id: String, name: String) {
        withContext(dispatcher) { updateFactoryRecord(id, name) }
    }

    suspend fun updateMaster(id: String, name: String) {
        withContext(dispatcher) { updateMasterRecord(id, name) }
    }

    /**
     * Masters are read from masterName and factories from factoryName, turned into pairs in the
     * same way as the other observe methods.
     */
    fun observeMasterPairs(): Flow<List<Pair<String, String>>> =
        masterDao.observeAllMasters().map { masters -> masters.map { it.id to it.masterName } }

    fun observeFactoryPairs(): Flow<List<Pair<String, String>>> =
        factoryDao.observeAllFactories().map { factories -> factories.map { it.id to it.factoryName } }

    /**
     * Like the other getFirst methods, these throw a plain Exception when the DAO returns null.
     */
    suspend fun getFirstMasterId(): String =
        masterDao.getFirstMasterId() ?: throw Exception("We have no Masters")

    suspend fun getFirstFactoryId(): String =
        factoryDao.getFirstFactoryId() ?: throw Exception("We have no Factories")
}
