package com.torbero.manager.app.data.source.network.retrofit

import com.torbero.manager.app.data.repository.TimbersListResponse

/**
 * Body of the login route: {"access_token": ..., "token_type": ...}.
 */
typealias AuthResponse = TimbersListResponse
