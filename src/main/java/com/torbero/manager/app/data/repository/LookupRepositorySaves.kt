/*
 * Extension functions on LookupRepository send a company's new lookup names to the server in one
 * bulk request per kind and mirror the server's reply into the matching local DAO. Each call goes
 * through dataSource first and then the DAO, and only the server's returned list reaches the
 * database, never the caller's input. A result that is not Success, or a Success with null data,
 * ends the call with the database untouched. Nothing is returned, so callers cannot tell from the
 * call itself whether anything was stored.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.source.local.entities.AgentDbEntity
import com.torbero.manager.app.data.source.local.entities.BreedsDbEntity
import com.torbero.manager.app.data.source.local.entities.CarrierDbEntity
import com.torbero.manager.app.data.source.local.entities.ProviderDbEntity
import com.torbero.manager.app.data.source.local.entities.VarietiesDbEntity
import com.torbero.manager.app.data.source.network.retrofit.AgentCreateDto
import com.torbero.manager.app.data.source.network.retrofit.AgentsBulkRequest
import com.torbero.manager.app.data.source.network.retrofit.BoardSortsBulkRequest
import com.torbero.manager.app.data.source.network.retrofit.CarrierNameDto
import com.torbero.manager.app.data.source.network.retrofit.CarriersBulkRequest
import com.torbero.manager.app.data.source.network.retrofit.ProviderCreateDto
import com.torbero.manager.app.data.source.network.retrofit.ProvidersBulkRequest
import com.torbero.manager.app.data.source.network.retrofit.SortNameDto
import com.torbero.manager.app.data.source.network.retrofit.TreeNameDto
import com.torbero.manager.app.data.source.network.retrofit.TreeTypesBulkRequest
import com.draromex.manager.app.util.NetworkResult

// Each function bulk-creates the entries on the server and, on success, upserts the
// rows returned by the server into the local database.

    suspend fun LookupRepository.createAgentsWork(companyName: String, agents: List<Pair<String, String>>) {
        // Each pair becomes one AgentCreateDto, first element then second, in list order; an empty
        // list still sends a request carrying only the company name.
        val response = dataSource.bulkCreateAgents(
            AgentsBulkRequest(companyName, agents.map { AgentCreateDto(it.first, it.second) })
        )
        // The smart cast from this check is what exposes data; every other NetworkResult variant
        // falls through silently.
        if (response is NetworkResult.Success) {
            response.data?.run {
                // Inside run, map walks the server's returned list, so the stored ids are the ones
                // the server sent back.
                agentDao.upsertAll(map { AgentDbEntity(it.id, it.agentName) })
            }
        }
    }

    suspend fun LookupRepository.createBoardSortsWork(companyName: String, names: List<String>) {
        val response = dataSource.bulkCreateBoardSorts(
            BoardSortsBulkRequest(companyName, names.map { SortNameDto(it) })
        )
        if (response is NetworkResult.Success) {
            response.data?.run {
                // Board sorts are stored as BreedsDbEntity rows, taking the id and sortName from
                // the reply.
                boardSortDao.upsertAll(map { BreedsDbEntity(it.id, it.sortName) })
            }
        }
    }

    suspend fun LookupRepository.createCarriersWork(companyName: String, names: List<String>) {
        val response = dataSource.bulkCreateCarriers(
            CarriersBulkRequest(companyName, names.map { CarrierNameDto(it) })
        )
        if (response is NetworkResult.Success) {
            response.data?.run {
                carrierDao.upsertAll(map { CarrierDbEntity(it.id, it.carrierName) })
            }
        }
    }

    suspend fun LookupRepository.createProvidersWork(companyName: String, providers: List<Pair<String, String>>) {
        val response = dataSource.bulkCreateProviders(
            ProvidersBulkRequest(companyName, providers.map { ProviderCreateDto(it.first, it.second) })
        )
        if (response is NetworkResult.Success) {
            response.data?.run {
                // Only id and providerName from the reply are kept.
                providerDao.upsertAll(map { ProviderDbEntity(it.id, it.providerName) })
            }
        }
    }

    suspend fun LookupRepository.createTreeTypesWork(companyName: String, names: List<String>) {
        val response = dataSource.bulkCreateTreeTypes(
            TreeTypesBulkRequest(companyName, names.map { TreeNameDto(it) })
        )
        if (response is NetworkResult.Success) {
            response.data?.run {
                // Tree types are stored as VarietiesDbEntity rows, taking the id and treeName from
                // the reply.
                treeTypeDao.upsertAll(map { VarietiesDbEntity(it.id, it.treeName) })
            }
        }
    }
