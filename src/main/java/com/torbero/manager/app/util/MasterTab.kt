package com.torbero.manager.app.util

/** Bottom tabs of the manager screens, in the order the tab bar shows them. */
enum class MasterTab { STATISTIC, WAREHOUSELUMBER, WAREHOUSETIMBER, REQUEST }
