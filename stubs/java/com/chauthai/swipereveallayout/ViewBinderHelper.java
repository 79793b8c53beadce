/*
 * Stand-in for SwipeRevealLayout 1.4.1 (com.chauthai.swipereveallayout): keeps the open or closed
 * state of each item's SwipeRevealLayout by an id, so a recycled layout shows its item's state.
 */
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {

    private final Set<String> openIds = new HashSet<>();
    private final Map<SwipeRevealLayout, String> layoutIds = new HashMap<>();

    public void bind(SwipeRevealLayout swipeLayout, String id) {
        layoutIds.put(swipeLayout, id);
        swipeLayout.setStateListener((view, opened) -> {
            String boundId = layoutIds.get(view);
            if (boundId == null) {
                return;
            }
            if (opened) {
                openIds.add(boundId);
            } else {
                openIds.remove(boundId);
            }
        });
        if (openIds.contains(id)) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }
    }
}
