package com.draromex.manager.app

import androidx.test.core.app.ApplicationProvider
import com.draromex.manager.app.data.source.assets.GostTableLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shipped gost_table.json as the view models look it up: (diameter, length as Double) to the
 * volume of one log. Its volumes equal the cylinder formula the view models fall back on, so the
 * log stock screens show the same numbers with or without the table; this test is what shows the
 * table itself is read and found.
 */
@RunWith(RobolectricTestRunner::class)
class GostTableLoaderTest {
    @After
    fun tearDown() = dropWorkManager()

    @Test
    fun shippedTableIsFoundByDiameterAndLength() {
        val table = GostTableLoader.load(ApplicationProvider.getApplicationContext())
        assertEquals(0.271434, table.getValue(24 to 6.0f.toDouble()), 1e-9)
        assertEquals(0.158336, table.getValue(24 to 3.5f.toDouble()), 1e-9)
        assertEquals((4..100).count() * 8, table.size)
    }
}
