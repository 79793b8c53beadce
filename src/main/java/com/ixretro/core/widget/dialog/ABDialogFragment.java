/*
 * Base dialog fragment that holds one optional dismiss listener, called after the framework's own
 * dismiss handling. show commits a removal of this fragment before calling super.show. Exceptions
 * thrown while dismissing or showing are printed rather than propagated.
 */
package com.ixretro.core.widget.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class ABDialogFragment extends DialogFragment {
    DialogInterface.OnDismissListener mOnClickListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            super.onDismiss(dialog);
            if (mOnClickListener != null)
                mOnClickListener.onDismiss(dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
