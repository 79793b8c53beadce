package com.ixretro.abegal.main.ui.call

/**
 * The doorbell call screen held in landscape (the manifest fixes the orientation): the same ringing,
 * answer and hang-up as CallPortraitCloudActivity, registered in slot 4 of ABActivityUtil, where
 * PushReceiver looks for it to close it when a notification is tapped.
 */
class CallLandscapeCloudActivity : CallPortraitCloudActivity() {
    override val slot = 4
}
