/*
 * Shows a full-screen privacy dialog the user has to answer: the back key's release is consumed,
 * outside taps do not cancel it, and within the dialog only the accept button calls dismiss.
 * onCreateView binds the layout, then initListener wires every button and turns a phrase in the
 * summary text into a link. The view switches between a policy pane and a notice pane, and inside
 * the policy pane between the summary and the full text, with the back button visible only while
 * the full text shows. Accept and decline go to the listener given to setOnResultListener.
 */
package com.ixretro.core.widget.privacy_policy;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.Utils;
import com.ixretro.core.widget.R;
import com.ixretro.core.widget.databinding.WidgetDialogPrivacyPolicyBinding;
import com.ixretro.core.widget.listener.ResultListener;

import java.util.Locale;

public class ABPrivacyPolicyDialog extends DialogFragment {

    /**
     * Receives onAccept or onDecline; when it is null, the button presses still change the view
     * but report nothing.
     */
    ResultListener resultListener;
    /**
     * Stays null if binding in onCreateView fails, and every listener and the span read it.
     */
    WidgetDialogPrivacyPolicyBinding binding;

    public ABPrivacyPolicyDialog() {
    }

    public ABPrivacyPolicyDialog(int contentLayoutId) {
    }

    /**
     * Joins the app configuration's language and country with a hyphen, e.g. language zh and
     * country CN give zh-CN, which initListener compares to pick the link markers.
     */
    public static String getLocaleTag() {
        Configuration config = Utils.getApp().getResources().getConfiguration();
        Locale sysLocale = config.locale;
        String lang = sysLocale.getLanguage();
        String country = sysLocale.getCountry();
        return lang + "-" + country;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for the full-screen theme to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.OutLoginFullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_dialog_privacy_policy, container, false);
        // Any exception in this block is only printed; the view is still returned, but if binding
        // fails initListener never runs and the buttons do nothing.
        try {
            // Swallow the back key so the dialog can't be dismissed without a choice
            getDialog().setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {

                // Returns true only for the back key's release, so its press and all other keys go
                // on to normal handling.
                return keyCode == KeyEvent.KEYCODE_BACK
                        && keyEvent.getAction() == KeyEvent.ACTION_UP;
            });
            binding = DataBindingUtil.bind(view);
            initListener();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return view;
    }

    /**
     * Inner rather than static so it can reach binding; a click on the linked phrase swaps the
     * summary for the full policy text and shows the back button.
     */
    class PolicyLinkSpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View view) {
            binding.backButton.setVisibility(View.VISIBLE);
            binding.policyContentText.setVisibility(View.VISIBLE);
            binding.policySummaryText.setVisibility(View.GONE);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super keeps the default link underline; only the colour is replaced.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#1F96F4"));
        }
    }

    private void initListener() {
        // Both texts scroll inside their views; the summary's scrolling method is replaced further
        // down once its link is attached.
        binding.policySummaryText.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.policyContentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Decline does not dismiss, so the dialog stays up after reporting.
                if (resultListener != null) {
                    resultListener.onDecline();
                }
            }
        });

        binding.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (resultListener != null) {
                    resultListener.onAccept();
                }
                // Dismisses after the callback, so the listener runs while the dialog is still
                // attached.
                ABPrivacyPolicyDialog.this.dismiss();
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses what PolicyLinkSpan.onClick shows.
                binding.policyContentText.setVisibility(View.GONE);
                binding.policySummaryText.setVisibility(View.VISIBLE);
                binding.backButton.setVisibility(View.GONE);
            }
        });
        binding.showNoticeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching panes leaves summary and full-text visibility as they were and only
                // hides the back button.
                binding.policyLayout.setVisibility(View.GONE);
                binding.noticeLayout.setVisibility(View.VISIBLE);
                binding.backButton.setVisibility(View.GONE);
            }
        });
        binding.showPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.policyLayout.setVisibility(View.VISIBLE);
                binding.noticeLayout.setVisibility(View.GONE);
                binding.backButton.setVisibility(View.GONE);
            }
        });
        // The link range is found in the layout's own text, so the markers must be present in that
        // string.
        String string = binding.policySummaryText.getText().toString();
        try {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);

            if (getLocaleTag().equals("zh-CN")) {
                // For zh-CN the span runs from the first opening book-title mark through the first
                // closing one; end + 1 takes in the closing mark itself.
                int start = string.indexOf("《");

                int end = string.indexOf("》");

                spannableStringBuilder.setSpan(new PolicyLinkSpan(), start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Elsewhere the span covers the first "Privacy" through the last "Policy"; adding
                // 6, the length of "Policy", ends it after that word. For "Read our Privacy
                // Policy." start is 9, "Policy" is at 17, so the span is 9 to 23.
                int start = string.indexOf("Privacy");

                int end = string.lastIndexOf("Policy");

                // If a marker is missing its index is -1, setSpan throws, the catch prints it, and
                // the summary stays plain text.
                spannableStringBuilder.setSpan(new PolicyLinkSpan(), start, end + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            binding.policySummaryText.setText(spannableStringBuilder);
            // LinkMovementMethod is what makes the ClickableSpan respond to taps; it also scrolls,
            // so summary scrolling is kept.
            binding.policySummaryText.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnResultListener(ResultListener listener) {
        resultListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Set in onStart, when the dialog exists, so taps outside the window do not close it.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
