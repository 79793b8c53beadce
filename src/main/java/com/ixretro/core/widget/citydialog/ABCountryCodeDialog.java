/*
 * Bottom-anchored dialog that loads a country dialing-code list from a bundled JSON asset and
 * reports the row the user picks. onCreateView binds the layout, configures Pinyin, builds the
 * adapter in initList and then starts loadCountryCodes, in that order. The load parses on a pool
 * thread and posts the list to the UI thread, where it is dropped if dismiss has already nulled
 * the adapter. Picking a row sends the ISO code and the "+"-prefixed dial code to the result
 * listener and closes the dialog. onStart sizes and styles the window from the constructor's
 * height and fullScreen values.
 */
package com.ixretro.core.widget.citydialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.abegal.utils.ABUtil;
import com.ixretro.core.widget.R;
import com.ixretro.core.widget.citydialog.model.CountryInfo;
import com.ixretro.core.widget.databinding.DialogCountryBinding;
import com.ixretro.core.widget.listener.OnDialogCommonListener;
import com.ixretro.core.widget.listener.OnResultListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ABCountryCodeDialog extends DialogFragment {
    DialogCountryBinding binding;
    /**
     * Created in initList and set to null by dismiss; a null value tells a late background load to
     * throw its result away.
     */
    CountryAdapter adapter;
    OnDialogCommonListener commonListener;
    /**
     * Must be set before any row is tapped, because the click handler calls it with no null check.
     */
    OnResultListener resultListener;
    /**
     * Window height in pixels used by onStart; 0 means use the full screen height.
     */
    int height = 0;
    /**
     * When false, onStart clears the system UI flags and turns the background dim off.
     */
    boolean fullScreen = false;

    public ABCountryCodeDialog() {
    }

    public ABCountryCodeDialog(int height) {
        this.height = height;
    }

    public ABCountryCodeDialog(int height, boolean fullScreen) {
        this.height = height;
        this.fullScreen = fullScreen;
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_country, container, false);
        // Any failure in this block is only printed, and the inflated view is still returned,
        // possibly without a binding or adapter.
        try {
            // Close the dialog when the back key is released
            getDialog().setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                // Returning true consumes the key, so the dialog's default back handling does not
                // run after this dismiss.
                if (keyCode == 4 && keyEvent.getAction() == 1) {
                    dismiss();
                    return true;
                }
                return false;
            });
            DialogCountryBinding dialogCountryBindingBind = (DialogCountryBinding) DataBindingUtil.bind(inflate);
            this.binding = dialogCountryBindingBind;
            dialogCountryBindingBind.cityList.setLayoutManager(new LinearLayoutManager(getActivity()));
            this.binding.cityList.setCompareMode(0);

            // Pinyin's configuration is global, so it is set again each time the view is created.
            Pinyin.Config pinyinConfig = Pinyin.newConfig();
            pinyinConfig.with(CnCityDict.getInstance(getActivity()));
            Pinyin.init(pinyinConfig);
            // initList must come first: loadCountryCodes registers the click listener on the
            // adapter that initList creates.
            initList();
            loadCountryCodes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inflate;
    }

    private void initList() {
        CountryAdapter countryAdapter = new CountryAdapter(getActivity());
        this.adapter = countryAdapter;
        this.binding.cityList.setAdapter(countryAdapter);
        // The adapter made here is the same object that dismiss later clears and discards.
        this.binding.cityList.setOverlayStyle_Center();
        this.binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                ABCountryCodeDialog.this.dismiss();
            }
        });
    }

    public void setOnDialogCommonListener(OnDialogCommonListener commonListener) {
        this.commonListener = commonListener;
    }

    public void setOnResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Only schedules the file read and returns at once, so the click listener is attached before
     * any rows exist.
     */
    private void loadCountryCodes() {
        try {
            ABThreadPoolUtil.getCalculator().execute(() -> {
                try {
                    InputStream inputStreamOpen = Utils.getApp().getAssets().open("countrycode.json");
                    // The buffer is sized from available() and filled by a single read call before
                    // being decoded as UTF-8.
                    byte[] bArr = new byte[inputStreamOpen.available()];
                    inputStreamOpen.read(bArr);
                    String str = new String(bArr, "utf-8");
                    inputStreamOpen.close();
                    // CountryListTypeToken supplies the List<CountryInfo> type, so Gson builds
                    // CountryInfo objects rather than generic maps.
                    List list = (List) ABGsonUtil.fromJsonUnderScoreStyle(str, new CountryListTypeToken(this).getType());
                    // Under a zh-cn value every entry gets phoneCode 86, which makes the adapter
                    // and index use Chinese names; otherwise phoneCode stays 0 and English names
                    // are used.
                    if (ABUtil.getCountryZipCode().toLowerCase().equals("zh-cn")) {
                        for (int i = 0; i < list.size(); i++) {
                            ((CountryInfo) list.get(i)).setPhoneCode(86);
                        }
                    }
                    ThreadUtils.runOnUiThread(() -> {
                        // Needed because dismiss may have run while the file was still loading.
                        if (this.adapter == null) {
                            return;
                        }
                        this.adapter.setDatas(list);
                        this.adapter.notifyDataSetChanged();
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
            // The tap sends getIsoCode() plus "+" and the dial code, so dialCode "44" arrives as
            // "+44", and then closes the dialog.
            this.adapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
                entity.getNameCn();
                this.resultListener.onResult(entity.getIsoCode(), "+" + entity.getDialCode());
                dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL, combined with the module's full-screen theme.
        setStyle(0, R.style.OutLoginFullScreen);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // Width always matches the screen; only the height comes from the constructor, with 0
        // falling back to the screen height.
        int dialogHeight = this.height;
        if (dialogHeight == 0) {
            dialogHeight = ScreenUtils.getScreenHeight();
        }
        Window window = getDialog().getWindow();
        window.setLayout(ScreenUtils.getScreenWidth(), dialogHeight);
        // Gravity 80 is Gravity.BOTTOM, so a window shorter than the screen sits on the bottom
        // edge.
        window.setGravity(80);
        getDialog().setCanceledOnTouchOutside(true);
        if (this.fullScreen) {
            window.getDecorView().setSystemUiVisibility(9216);
        } else {
            window.getDecorView().setSystemUiVisibility(0);
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (!this.fullScreen) {
            // Only non-full-screen mode removes the dim; full-screen keeps the dim amount from the
            // theme.
            attributes.dimAmount = 0.0f;
        }
        window.setAttributes(attributes);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
    }

    @Override // androidx.fragment.app.DialogFragment
    public void dismiss() {
        // The listener call and the clearing run only while the adapter is non-null, so a second
        // dismiss skips them and only closes the dialog.
        if (this.adapter != null) {
            try {
                if (this.commonListener != null) {
                    this.commonListener.onDismiss();
                }
                this.adapter.getItems().clear();
                this.adapter = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.dismiss();
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
