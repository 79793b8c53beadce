/*
 * Runnable that syncs the more-settings activity's selector button with that activity's
 * mCurrentMode flag: the button is selected when the flag is true and cleared otherwise.
 */
package com.ixretro.abegal.setting.ui.activity;

import com.ixretro.abegal.setting.databinding.SettingActivityMoreBinding;

    class SelectorButtonUpdater implements Runnable {
        final ABSettingMoreActivity activity;

        SelectorButtonUpdater(ABSettingMoreActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // The flag is read when run() executes, not when the updater is built, so a posted
            // instance applies the latest mode.
            if (activity.mCurrentMode) {
                ((SettingActivityMoreBinding) activity.binding).selectorButton.setSelected(true);
            } else {
                ((SettingActivityMoreBinding) activity.binding).selectorButton.setSelected(false);
            }
        }
    }
