/*
 * Single-method contract for deleting the item at an adapter position.
 */
package com.ixretro.core.widget.helper;

public interface ItemTouchHelperAdapter {
    void onItemDelete(int position);
}
