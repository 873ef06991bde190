/*
 * Keeps a move-to-front list of boards capped at MAX_BOARDS, matching entries by data-class
 * equality over all six fields.
 */
package com.selridex.app.model.train.recent

/**
 * The departure boards looked at lately, newest first, stored as JSON. Opening a board again moves
 * it to the top; only the newest [MAX_BOARDS] are kept.
 */
class RecentStationDepartureBoards(
    val mRecentStationDepartureBoards: MutableList<RecentStationDepartureBoard> = mutableListOf(),
) {
    fun add(board: RecentStationDepartureBoard) {
        // Reopening a listed board moves it instead of duplicating it; with 10 listed, a new one
        // makes 11 and the loop drops the oldest.
        mRecentStationDepartureBoards.remove(board)
        mRecentStationDepartureBoards.add(0, board)
        while (mRecentStationDepartureBoards.size > MAX_BOARDS) {
            mRecentStationDepartureBoards.removeAt(mRecentStationDepartureBoards.size - 1)
        }
    }

    companion object {
        const val MAX_BOARDS = 10
    }
}
