package com.braveren.easy.json

import com.braveren.easy.Easy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test

/**
 * The data-recovery job reads each table file through Easy.jsonUtil.fromJson2List.
 */
class GsonImplTest {

    data class Row(val id: String = "", val serverId: Long? = null, val parts: List<Part>? = null)
    data class Part(val partType: String = "", val content: String? = null)

    @Test
    fun tableFileParsesIntoTypedRows() {
        val rows = Easy.jsonUtil.fromJson2List(
            """[{"id":"a","serverId":12345678901,"parts":[{"partType":"logo"}]},{"id":"b"}]""",
            Row::class.java
        )
        // the element type survives erasure: rows are Row, not LinkedTreeMap
        assertEquals(listOf(Row("a", 12345678901, listOf(Part("logo"))), Row("b")), rows)
        assertEquals(mutableListOf<Row>(), Easy.jsonUtil.fromJson2List("", Row::class.java))
    }

    @Test
    fun badJsonBecomesJsonException() {
        val bad = listOf<() -> Any>(
            { Easy.jsonUtil.fromJson2List("""[{"id":"a",""", Row::class.java) },
            { Easy.jsonUtil.fromJson2List("""{"id":"a"}""", Row::class.java) },
            { Easy.jsonUtil.fromJson("""{"serverId":"x"}""", Row::class.java) }
        )
        for (parse in bad) {
            try {
                parse()
                fail("no exception")
            } catch (e: Exception) {
                fail("JsonException must not be an Exception: $e")
            } catch (e: JsonException) {
                assertFalse(e.message.isNullOrEmpty())
            }
        }
    }

    @Test
    fun toJsonSkipsNamedFieldsAtEveryLevel() {
        val row = Row("a", 7, listOf(Part("note", "x")))
        assertEquals(row, Easy.jsonUtil.fromJson(Easy.jsonUtil.toJson(row), Row::class.java))
        assertEquals("""{"id":"a","parts":[{"partType":"note"}]}""", Easy.jsonUtil.toJson(row, "serverId", "content"))
    }
}
