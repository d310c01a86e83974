package reporter

import com.google.gson.JsonArray
import response.ReportResponse

/**
 * Does the actual reporting work for UpOptions, which catches and prints what upReport,
 * fetchConversionData, sendEvent, autoReport and flush throw.
 */
interface ReportDelegate {
    /** Uploads one key and value. */
    suspend fun upReport(key: String, value: String): ReportResponse

    /** Hands the first-session parameters to the callback once they are known. */
    fun fetchConversionData(onConversionDataSuccess: (Map<String, Any>) -> Unit)

    fun sendEvent(key: String, hashMap: Map<String, Any>?)

    /** Returning null keeps the input unchanged. */
    fun transform(args: JsonArray): JsonArray?

    /** Runs on the main dispatcher, started by UpOptions.startAutomaticReport. */
    suspend fun autoReport()

    fun flush()
}
