package com.melledor.biz.retail.smart

/**
 * Kept as a singleton so the same no-op instance is passed wherever a destroy hook is needed.
 */
internal object OnDestroyAction: ()->Unit {
    // Nothing to release when the activity is destroyed
    override fun invoke(){
    }
}
