package com.torbero.manager.app.data.source.local.entities

/**
 * Определяем тип конкретной локальной операции транзакции.
 */
enum class OperationType {
    /**
     * Renaming a constant breaks any value already stored under its name.
     */
    ADD,
    REMOVE
}
