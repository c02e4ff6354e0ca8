package com.torbero.manager.app.data.source.local.entities

/**
 * Статусы для офлайн-синхронизации данных.
 * Определяют, что произошло с записью (обновление, удаление или синхронизировано)
 */
enum class SyncStatus {
    /**
     * Only SYNCED means the row is synchronized; each PENDING_ value names the change still to
     * send.
     */
    SYNCED,
    PENDING_CREATE,
    PENDING_UPDATE,
    PENDING_DELETE
}
