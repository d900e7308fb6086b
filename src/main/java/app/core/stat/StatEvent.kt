/*
 * Stat event codes, reported to StatTracker by their enum names.
 */
package app.core.stat

enum class StatEvent {
    // 进入后台
    L7,
    // 回到前台
    L9
}
