/*
 * Signs a manager in against the network API, keeps the resulting session state in AuthPreferences
 * and writes the username into the local user table. login is the interactive path, while
 * refreshToken and checkAuthInBackground replay the stored username and password to get a fresh
 * token without the user. All three follow the same sequence: call login or refresh, treat 400 and
 * 403 as a revoked account, fetch the current user, accept only the "manager" role, then set the
 * requires-reauth and offline-access flags. logout and the lookup preload run on the application
 * scope, so they outlive their caller, and isSessionValid and the two getters only read
 * preferences.
 */
package com.torbero.manager.app.data.repository

import android.content.Context
import com.torbero.manager.app.data.source.local.UserDao
import com.torbero.manager.app.data.source.local.entities.UsersDbEntity
import com.torbero.manager.app.data.source.network.retrofit.AuthResponse
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.torbero.manager.app.sync.isNetworkAvailable
import com.draromex.manager.app.di.ApplicationScope
import com.draromex.manager.app.di.DefaultDispatcher
import com.draromex.manager.app.domain.ClearDatabaseUseCase
import com.draromex.manager.app.util.NetworkResult
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Singleton
class AuthRepository @Inject constructor(
    private val api: ForAcNetworkDataSource,
    private val prefs: AuthPreferences,
    private val userDao: UserDao,
    private val lookupRepository: LookupRepository,
    private val clearDatabaseUseCase: ClearDatabaseUseCase,
    @ApplicationContext private val appContext: Context,
    @ApplicationScope private val appScope: CoroutineScope,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * 30 * 60 * 1000 = 1,800,000 milliseconds, compared in isSessionValid against the time since
     * the last saved login.
     */
    companion object {
        /** Таймаут сессии 30 минут */
        private const val SESSION_TIMEOUT = 30 * 60 * 1000
    }

    fun logout() {
        // Launched on appScope, so logout returns before any of this runs and the caller cannot
        // wait for the wipe. The flag writes come after prefs.clear(), so they are the values left
        // behind whatever clear() resets.
        appScope.launch {
            clearDatabaseUseCase()
            prefs.clear()
            prefs.setRequiresReauth(true)
            prefs.setOfflineAccessAllowed(false)
            prefs.setListLoaded(false)
        }
    }

    suspend fun login(username: String, password: String, remember: Boolean): NetworkResult<AuthResponse> {
        return try {
            val savedUsername = prefs.getUsername()
            // Read before the network call, so it holds the account of the previous sign-in. It
            // decides below whether the local database is wiped.
            val fromMasters = savedUsername != null && savedUsername == username

            val response = api.login(username, password)
            // Codes other than 400 and 403, for example 500, still return an Error but leave the
            // offline-access and reauth flags as they were, so a server outage does not lock out
            // offline use.
            if (response !is NetworkResult.Success) {
                // При 400/403 запрещаем офлайн-доступ и требуем повторную авторизацию
                when (response.code) {
                    400 -> {
                        prefs.setOfflineAccessAllowed(false)
                        prefs.setRequiresReauth(true)
                    }
                    403 -> {
                        prefs.setOfflineAccessAllowed(false)
                        prefs.setRequiresReauth(true)
                    }
                }
                return NetworkResult.Error("Login failed: ${response.message}")
            }

            // The token is stored before getCurrentUser is called, and each rejection path below
            // writes null back, so a failed user lookup or role check leaves no token saved.
            response.data?.accessToken?.let { prefs.saveToken(it) }

            // Получаем данные пользователя и проверяем роль
            val currentUserResult = api.getCurrentUser()
            if (currentUserResult !is NetworkResult.Success) {
                prefs.saveToken(null)
                return NetworkResult.Error("Ошибка при получении данных пользователя: ${currentUserResult.message}")
            }
            val currentUser = currentUserResult.data ?: run {
                prefs.saveToken(null)
                return NetworkResult.Error("Не удалось получить данные пользователя")
            }
            if (currentUser.roleEnum != "manager") {
                prefs.saveToken(null)
                return NetworkResult.Error("Доступ разрешен только менеджерам")
            }
            prefs.saveUserId(currentUser.id)

            // Если пользователь сменился, полный сброс
            if (!fromMasters) {
                // Runs when the username differs from the stored one or none was stored, clearing
                // data of the previous account.
                clearDatabaseUseCase()
                // При смене пользователя сбрасываем ранее загруженные данные
                prefs.setListLoaded(false)
            }

            userDao.upsertAll(listOf(UsersDbEntity(username, username)))
            // A null response body skips this block and falls through to the Error after it, even
            // though the steps above have already run.
            response.data?.let { data ->
                // Сохраняем учётные данные, если выбрано «запомнить»
                if (remember) {
                    // The credentials that refreshToken and checkAuthInBackground later replay are
                    // stored only when remember is true. Without them, those methods force
                    // reauthentication.
                    prefs.saveCredentials(username, password)
                    prefs.setOfflineAccessAllowed(true)
                }
                prefs.saveLastLoginTime()

                // При первом входе грузим справочники асинхронно
                if (!prefs.isListLoaded()) {
                    // The flag is set before the load starts, so a second login during the load
                    // does not start another one. The catch below turns it back to false.
                    prefs.setListLoaded(true)
                    // The SupervisorJob in the context becomes this coroutine's parent in place of
                    // appScope's job. The login result is returned without waiting for the
                    // lookups.
                    appScope.launch(dispatcher + SupervisorJob()) {
                        try {
                            // Refreshed one after another, so the first exception skips all the
                            // remaining ones.
                            lookupRepository.refreshBreeds()
                            lookupRepository.refreshCarriers()
                            lookupRepository.refreshVarieties()
                            lookupRepository.refreshAgents()
                            lookupRepository.refreshProviders()
                            lookupRepository.refreshMasters()
                            lookupRepository.refreshFactories()
                        } catch (e: Throwable) {
                            // Resetting the flag makes the next successful login retry the whole
                            // preload.
                            prefs.setListLoaded(false)
                        }
                    }
                }
                prefs.setRequiresReauth(false)
                NetworkResult.Success(data)
            } ?: NetworkResult.Error("Empty response data")
        } catch (e: Exception) {
            // Exceptions from any step, including clearDatabaseUseCase or the DAO, become an Error
            // carrying the exception message. Tokens and flags already written stay as they are.
            NetworkResult.Error("Network error: ${e.message}")
        }
    }

    /**
     * Обновление токена доступа: повторный вход, установка данных пользователя,
     * проверка роли. Возвращает true при успехе.
     */
    suspend fun refreshToken(): Boolean {
        // Missing values become empty strings, so the blank check below treats null, empty and
        // whitespace-only alike. For example, a stored password of "  " counts as missing.
        val username = prefs.getUsername() ?: ""
        val password = prefs.getPassword() ?: ""
        if (username.isBlank() || password.isBlank()) {
            // Без валидных кредитов → принудительно требуем ввод
            prefs.setOfflineAccessAllowed(false)
            prefs.setRequiresReauth(true)
            return false
        }

        return try {
            // Uses api.refresh with the stored pair instead of api.login, and the 400/403 handling
            // below matches login.
            val response = api.refresh(username, password)
            if (response !is NetworkResult.Success) {
                when (response.code) {
                    400 -> {
                        prefs.setOfflineAccessAllowed(false)
                        prefs.setRequiresReauth(true)
                    }
                    403 -> {
                        prefs.setOfflineAccessAllowed(false)
                        prefs.setRequiresReauth(true)
                    }
                }
                return false
            }

            val authData = response.data
            val newToken = authData?.accessToken
            // A success without a body or without an access token is treated like a revoked
            // session, not a transient failure.
            if (authData == null || newToken == null) {
                prefs.setOfflineAccessAllowed(false)
                prefs.setRequiresReauth(true)
                return false
            }
            prefs.saveToken(newToken)

            val cur = api.getCurrentUser()
            // Unlike login, a failed or non-manager current-user lookup here wipes the database
            // and resets listLoaded as well as the flags.
            if (cur is NetworkResult.Success && cur.data?.roleEnum == "manager") {
                // saveUserId is not called when id is null.
                cur.data.id?.let { prefs.saveUserId(it) }
                userDao.upsertAll(listOf(UsersDbEntity(username, username)))
                prefs.saveLastLoginTime()
                prefs.setRequiresReauth(false)
                prefs.setOfflineAccessAllowed(true)
                true
            } else {
                clearDatabaseUseCase()
                prefs.setListLoaded(false)
                prefs.setOfflineAccessAllowed(false)
                prefs.setRequiresReauth(true)
                false
            }
        } catch (e: Exception) {
            // Any exception returns false without touching the flags, so a network failure keeps
            // the current offline state.
            false
        }
    }
    
    /**
     * Фоновая проверка авторизации:
     * 1. Проверить наличие сохранённых учетных данных
     * 2. Попытаться выполнить login
     * 3. В зависимости от результата выполнить переход в нужное состояние
     */
    suspend fun checkAuthInBackground(): Boolean {
        val username = prefs.getUsername()
        val password = prefs.getPassword()
        
        // Шаг 1: Проверяем наличие учетных данных, если отсутствует - требуем повторную авторизацию
        if (username == null || password == null) {
            // Only null is checked here, so an empty stored username or password still goes on to
            // api.login.
            prefs.setRequiresReauth(true)
            prefs.setOfflineAccessAllowed(false)
            return false
        }
        
        return try {
            // Шаг 2: Пытаемся выполнить login
            val response = api.login(username, password)
            if (response !is NetworkResult.Success) {
                // Обрабатываем ошибки login согласно правилам
                when (response.code) {
                    400 -> {
                        prefs.setOfflineAccessAllowed(false)
                        prefs.setRequiresReauth(true)
                    }
                    403 -> {
                        prefs.setOfflineAccessAllowed(false)
                        prefs.setRequiresReauth(true)
                    }
                }
                return false
            }
            
            // Проверяем роль пользователя
            val currentUserResult = api.getCurrentUser()
            // The login token is saved only after the role check passes, so a rejected account
            // never has it stored by this method.
            if (currentUserResult is NetworkResult.Success && 
                currentUserResult.data?.roleEnum == "manager") {
                
                // Сохраняем токен из ответа login
                response.data?.let { authData ->
                    authData.accessToken?.let { prefs.saveToken(it) }
                }
                // Сохраняем userId
                currentUserResult.data?.let { currentUser ->
                    prefs.saveUserId(currentUser.id)
                }
                
                // Устанавливаем отметки успешной авторизации
                prefs.saveLastLoginTime()
                prefs.setRequiresReauth(false)
                prefs.setOfflineAccessAllowed(true)
                return true
            } else {
                // Проблема с ролью
                prefs.setOfflineAccessAllowed(false)
                prefs.setRequiresReauth(true)
                return false
            }
        } catch (e: Exception) {
            // При ошибке считаем авторизацию действительной только без сети
            val online = isNetworkAvailable(appContext)
            // Offline, an exception counts as a valid authorization and returns true. With the
            // network available, it counts as a failure. No flags are changed either way.
            return !online
        }
    }
    
    /**
     * Проверить валидность сессии
     */
    fun isSessionValid(): Boolean {
        val lastLoginTime = prefs.getLastLoginTime()
        val currentTime = System.currentTimeMillis()
        
        // Проверяем, не превышен ли таймаут сессии (30 минут)
        val timeSinceLastLogin = currentTime - lastLoginTime
        // For example, a login saved 29 minutes ago gives 1,740,000 < 1,800,000 and returns true,
        // while at exactly 30 minutes it returns false. A saved time in the future makes the
        // difference negative and also returns true.
        return timeSinceLastLogin < SESSION_TIMEOUT
    }
    
    /**
     * Получить сохраненные учетные данные
     */
    fun getSavedCredentials(): Pair<String?, String?> = 
        prefs.getUsername() to prefs.getPassword()

    /**
     * Проверить требует ли пользователь повторной авторизации
     */
    fun requiresReauth(): Boolean = prefs.requiresReauth()
}
