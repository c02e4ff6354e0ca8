/*
 * Moves the schema from version 7 to 8 by rebuilding the sales, requests and receipts tables. Each
 * table is recreated under a temporary name with a nullable foreign key to masters, and sales and
 * requests also gain an exists_ESD flag. The new table is filled from the old one, swapped in by
 * drop and rename, and given fresh indexes. The three tables go through the same four steps one
 * after another. Within each table the order is fixed: copy before drop, drop before rename,
 * rename before indexing.
 */
package com.draromex.manager.app.data.source.local.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration(7, 8) covers only the step from schema version 7 to 8, so a database at any other
 * version needs its own migration path to reach this one.
 */
val MIGRATION_7_8 = object : Migration(7, 8) {
    // The tables are rebuilt rather than altered because SQLite cannot add a FOREIGN KEY
    // constraint to an existing table. The new column lists must match Room's version 8 entities,
    // or Room's schema check fails once migrate returns.
    override fun migrate(db: SupportSQLiteDatabase) {
        // Создаем новые таблицы
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `sales_new` (
              `id` TEXT NOT NULL PRIMARY KEY,
              `exists_ESD` INTEGER NOT NULL DEFAULT 0,
              `owner_id` TEXT,
              `car_number` TEXT NOT NULL,
              `user_id` TEXT NOT NULL,
              `agent_id` TEXT NOT NULL,
              `date` TEXT NOT NULL,
              `content_price` REAL NOT NULL,
              `notes` TEXT NOT NULL,
              `sync_status` INTEGER NOT NULL,
              `content_volume` REAL NOT NULL,
              `version` INTEGER NOT NULL,
              FOREIGN KEY(`agent_id`) REFERENCES `agents`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION,
              FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION,
              FOREIGN KEY(`owner_id`) REFERENCES `masters`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION
            );
            """.trimIndent()
        )

        // Copies every existing sale row. The old table supplies no values for exists_ESD and
        // owner_id, so each copied row gets 0 and NULL, and the new owner foreign key has nothing
        // to check on migrated rows.
        db.execSQL(
            """
            INSERT INTO `sales_new` (
              id, exists_ESD, owner_id, car_number, user_id, agent_id, date, content_price, notes, sync_status, content_volume, version
            )
            SELECT
              id,
              0 AS exists_ESD,
              NULL AS owner_id,
              car_number,
              user_id,
              agent_id,
              date,
              content_price,
              notes,
              sync_status,
              content_volume,
              version
            FROM `sales`;
            """.trimIndent()
        )

        // The old table has to be dropped before the rename, because the rename fails while a
        // table named sales still exists. Dropping it also removes its indexes, which is why they
        // are created again below.
        db.execSQL("DROP TABLE `sales`;")
        // After the rename, the rebuilt table holds the name that the rest of the app queries.
        db.execSQL("ALTER TABLE `sales_new` RENAME TO `sales`;")

        // Создаем индексы для таблицы `sales`
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_sales_owner_id` ON `sales` (`owner_id`);")
        // The indexes are created only after the rename so they belong to the final table name,
        // and IF NOT EXISTS lets a repeated statement pass without error.
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_sales_date` ON `sales` (`date`);")

        // Аналогично для таблицы requests
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `requests_new` (
              `id` TEXT NOT NULL PRIMARY KEY,
              `user_id` TEXT NOT NULL,
              `receipt_id` TEXT,
              `exists_ESD` INTEGER NOT NULL DEFAULT 0,
              `agent_id` TEXT NOT NULL,
              `date` TEXT NOT NULL,
              `content_price` REAL,
              `content_volume` REAL NOT NULL,
              `date_of_shipment` TEXT NOT NULL,
              `notes` TEXT NOT NULL,
              `sync_status` INTEGER NOT NULL,
              `version` INTEGER NOT NULL,
              FOREIGN KEY(`agent_id`) REFERENCES `agents`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION,
              FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION,
              FOREIGN KEY(`receipt_id`) REFERENCES `masters`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION
            );
            """.trimIndent()
        )

        // Runs the same copy step for requests, with receipt_id NULL and exists_ESD 0 for every
        // row. content_price is nullable in the new table, so a NULL price copies across without a
        // constraint error.
        db.execSQL(
            """
            INSERT INTO `requests_new` (
              id, user_id, receipt_id, exists_ESD, agent_id, date, content_price, content_volume, date_of_shipment, notes, sync_status, version
            )
            SELECT
              id,
              user_id,
              NULL AS receipt_id,
              0 AS exists_ESD,
              agent_id,
              date,
              content_price,
              content_volume,
              date_of_shipment,
              notes,
              sync_status,
              version
            FROM `requests`;
            """.trimIndent()
        )

        // As with sales, the table is dropped and then renamed, and the old requests indexes are
        // dropped along with it.
        db.execSQL("DROP TABLE `requests`;")
        db.execSQL("ALTER TABLE `requests_new` RENAME TO `requests`;")

        // Создаем индексы для таблицы `requests`
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_requests_receipt_id` ON `requests` (`receipt_id`);")
        // The receipt_id, date and date_of_shipment indexes are rebuilt against the renamed table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_requests_date` ON `requests` (`date`);")
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_requests_date_of_shipment` ON `requests` (`date_of_shipment`);")

        // Аналогично для таблицы receipts
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `receipts_new` (
              `id` TEXT NOT NULL PRIMARY KEY,
              `owner_id` TEXT,
              `car_number` TEXT NOT NULL,
              `user_id` TEXT NOT NULL,
              `provider_id` TEXT NOT NULL,
              `carrier_id` TEXT NOT NULL,
              `date` TEXT NOT NULL,
              `content_volume` REAL NOT NULL,
              `sync_status` INTEGER NOT NULL,
              `version` INTEGER NOT NULL,
              FOREIGN KEY(`carrier_id`) REFERENCES `carriers`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION,
              FOREIGN KEY(`provider_id`) REFERENCES `providers`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION,
              FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION,
              FOREIGN KEY(`owner_id`) REFERENCES `masters`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION
            );
            """.trimIndent()
        )

        // Receipts gain only owner_id, which is NULL for every copied row; there is no exists_ESD
        // column here, and carrier_id and provider_id keep their old values.
        db.execSQL(
            """
            INSERT INTO `receipts_new` (
              id, owner_id, car_number, user_id, provider_id, carrier_id, date, content_volume, sync_status, version
            )
            SELECT
              id,
              NULL AS owner_id,
              car_number,
              user_id,
              provider_id,
              carrier_id,
              date,
              content_volume,
              sync_status,
              version
            FROM `receipts`;
            """.trimIndent()
        )

        // The table is dropped before the rename, for the same reason as for the other two tables.
        db.execSQL("DROP TABLE `receipts`;")
        db.execSQL("ALTER TABLE `receipts_new` RENAME TO `receipts`;")

        // Создаем индексы для таблицы `receipts`
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_receipts_owner_id` ON `receipts` (`owner_id`);")
        // This is the last step: once the receipts indexes are recreated, all three tables carry
        // the version 8 layout.
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_receipts_date` ON `receipts` (`date`);")
    }
}
