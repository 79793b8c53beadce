/*
 * Indexed list adapter for countries: title rows show the section string the IndexableAdapter base
 * passes in, and content rows show a country name and its dial code. Both row types are inflated
 * through one shared inflater from separate item layouts. The displayed name follows CountryInfo's
 * phoneCode: 86 shows the Chinese name and any other value the English one.
 */
package com.ixretro.core.widget.citydialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.core.widget.R;
import com.ixretro.core.widget.citydialog.model.CountryInfo;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CountryAdapter extends IndexableAdapter<CountryInfo> {
    private LayoutInflater inflater;

    public CountryAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override // me.yokeyword.indexablerv.IndexableAdapter
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup viewGroup) {
        return new IndexViewHolder(this.inflater.inflate(R.layout.item_index_city, viewGroup, false));
    }

    @Override // me.yokeyword.indexablerv.IndexableAdapter
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup) {
        return new CityViewHolder(this.inflater.inflate(R.layout.item_city, viewGroup, false));
    }

    @Override // me.yokeyword.indexablerv.IndexableAdapter
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String str) {
        ((IndexViewHolder) holder).indexText.setText(str);
    }

    @Override // me.yokeyword.indexablerv.IndexableAdapter
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CountryInfo countryInfo) {
        CityViewHolder cityViewHolder = (CityViewHolder) holder;
        // Uses the same phoneCode test as CountryInfo.getFieldIndexBy, so the label matches the
        // name the entry is indexed by.
        if (countryInfo.getPhoneCode() == 86) {
            cityViewHolder.nameText.setText(countryInfo.getNameCn());
        } else {
            cityViewHolder.nameText.setText(countryInfo.getNameEn());
        }
        // A missing dial code comes back as "", so the label then shows just "+".
        cityViewHolder.selectedText.setText("+" + countryInfo.getDialCode());
    }

    @Override // me.yokeyword.indexablerv.IndexableAdapter
    public List<CountryInfo> getItems() {
        return super.getItems();
    }

    /**
     * Looks its two text views up once, so binding only sets text.
     */
    private class CityViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView selectedText;

        public CityViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.tv_name);
            this.selectedText = (TextView) view.findViewById(R.id.tv_selected);
        }
    }

    /**
     * Holds the single text view of a section title row.
     */
    private class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView indexText;

        public IndexViewHolder(View view) {
            super(view);
            this.indexText = (TextView) view.findViewById(R.id.tv_index);
        }
    }
}
