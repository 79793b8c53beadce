/*
 * Declares a dialog type that adds no members to ABDialogFragment.
 */
package com.ixretro.core.widget.messagedialog;

import com.ixretro.core.widget.dialog.ABDialogFragment;

public class ABMessageDialog extends ABDialogFragment {
}
