/*
 * Stores the owner on a view as a tag keyed by ResourceIds.selectedItemId.
 */
package app.resources

import android.view.View

fun View.setOwnerTag(owner: ViewModelHost) {
    setTag(ResourceIds.selectedItemId, owner)
}
