/*
 * Single callback that FollowConstraintLayout fires when a drag, released past its limit, ends.
 */
package com.ixretro.core.widget.follow;

public interface FollowCallBack {
    void onFollowFinish();
}
