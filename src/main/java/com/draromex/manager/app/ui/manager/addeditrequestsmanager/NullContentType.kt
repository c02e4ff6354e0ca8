package com.draromex.manager.app.ui.manager.addeditrequestsmanager

// Default content type for list items: always null
private object NullContentType : (Any?) -> Nothing? {
    /**
     * Ignores the item, so every item maps to one shared type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
