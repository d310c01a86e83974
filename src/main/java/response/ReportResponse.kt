package response

/**
 * Result of one upload. UpOptions answers ReportResponse(-1, 0, null) when no delegate is set or
 * the delegate throws.
 */
data class ReportResponse(
    val code: Int,
    val count: Int,
    val message: String?
)
