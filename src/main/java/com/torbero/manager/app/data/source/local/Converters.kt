/*
 * Maps values Room cannot store directly to text columns and back: SyncStatus as its enum name,
 * LocalDate as ISO date text, and LocalDateTime as offset-stamped text in the Europe/Moscow zone.
 */
package com.torbero.manager.app.data.source.local

import androidx.room.TypeConverter
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import java.time.DateTimeException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class Converters {
    private val MOSCOW_ZONE = ZoneId.of("Europe/Moscow")
    /**
     * The trailing XXX writes the offset as +HH:MM, or Z for a zero offset; both LocalDateTime
     * directions rely on this one pattern.
     */
    private val ISO_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")

    @TypeConverter
    fun fromSyncStatus(status: SyncStatus): String = status.name

    /**
     * valueOf throws IllegalArgumentException for stored text that is not a current SyncStatus
     * name, so renaming a constant breaks reading older rows.
     */
    @TypeConverter
    fun toSyncStatus(status: String): SyncStatus = SyncStatus.valueOf(status)

    @TypeConverter
    fun fromLocalDate(date: LocalDate?): String? =
        date?.format(DateTimeFormatter.ISO_LOCAL_DATE)

    @TypeConverter
    fun toLocalDate(dateString: String?): LocalDate? =
        dateString?.let {
            try {
                LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE)
            } catch (e: DateTimeParseException) {
                // Unparseable date text becomes null rather than failing the query.
                null
            }
        }

    @TypeConverter
    fun fromLocalDateTime(dateTime: LocalDateTime?): String? {
        return try {
            // Treats the value as wall time in the device zone and shifts it to the same instant
            // in Moscow, so on a device two hours behind Moscow, 10:00 is stored as 12:00 with
            // Moscow's offset.
            dateTime?.atZone(ZoneId.systemDefault())
                ?.withZoneSameInstant(MOSCOW_ZONE)
                ?.format(ISO_FORMATTER)
        } catch (e: DateTimeException) {
            // If the zone conversion throws, the value is labelled UTC unchanged and written with
            // a Z offset.
            dateTime?.atZone(ZoneOffset.UTC)?.format(ISO_FORMATTER)
        }
    }

    @TypeConverter
    fun toLocalDateTime(dateTimeString: String?): LocalDateTime? {
        return dateTimeString?.let {
            try {
                // Shifts back to the device zone, so the 12:00 Moscow text above reads as 10:00
                // again on that device.
                ZonedDateTime.parse(it, ISO_FORMATTER)
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .toLocalDateTime()
            } catch (e: DateTimeParseException) {
                // Text that does not match the pattern yields null instead of an exception.
                null
            }
        }
    }
}
