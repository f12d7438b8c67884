/*
 * Lists languages as rows with an icon, a name and a radio button, and keeps exactly one marked as
 * selected when the user taps a row. Selection is stored on the Language models themselves, so
 * getSelectedItem reads it back by scanning the list. A row whose language name is "ads" (any
 * case) is hidden instead of being bound.
 */
package com.almetix.file.vault.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.almetix.file.vault.R;
import com.almetix.file.vault.model.Language;

import java.util.List;

public class LanguageSelectionAdapter extends RecyclerView.Adapter<LanguageSelectionAdapter.ImageViewHolder> {
    List<Language> languageList;
    Context context;
    String lanCode;
    NativeAd nativeAdObject = null;
    public LanguageSelectionAdapter(Context cxt, List<Language> languageList, String lanCode){
        this.context = cxt;
        this.languageList = languageList;
        this.lanCode = lanCode;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language_select, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        Language language = languageList.get(position);
        // Entries named "ads" take a list slot but show no content, which hides the whole language
        // layout for that row.
        if (language.getLanguageName().equalsIgnoreCase("ads")){
            holder.layoutMain.setVisibility(View.GONE);
        }else {
            holder.layoutMain.setVisibility(View.VISIBLE);
            holder.imgLanguage.setImageDrawable(language.getLanguageResourceId());
            holder.txtLanguageName.setText(language.getLanguageName());
            holder.radioSelected.setChecked(language.isSelected());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is single choice. Every model is cleared first, then the tapped
                    // one is set, and a full refresh redraws all radio buttons. For example, with
                    // three rows where row 0 is selected, tapping row 2 leaves only row 2 checked.
                    for (Language language1: languageList){
                        language1.setSelected(false);
                    }
                    if (position != -1) {
                        languageList.get(position).setSelected(true);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        }


    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return languageList != null ? languageList.size() : 0;
    }

    /**
     * Returns the first model flagged as selected, or null when the list is null, empty or has
     * nothing selected.
     */
    public Language getSelectedItem(){
        if (languageList != null && languageList.size() > 0){
            for (Language language: languageList){
                if (language.isSelected()){
                    return language;
                }
            }
        }
        return null;
    }

    /**
     * Caches the row's child views once per inflated row so binding doesn't look them up again.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgLanguage;
        private final TextView txtLanguageName;
        private final RadioButton radioSelected;

        LinearLayout layoutMain;
        ShimmerFrameLayout adSimmer;
        FrameLayout layout_shimmer,adContainer;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imgLanguage = itemView.findViewById(R.id.imgLanguage);
            txtLanguageName = itemView.findViewById(R.id.txtLanguageName);
            radioSelected = itemView.findViewById(R.id.radioSelected);
            adSimmer = itemView.findViewById(R.id.adSimmer);
            layout_shimmer = itemView.findViewById(R.id.layout_shimmer);
            adContainer = itemView.findViewById(R.id.adContainer);
            layoutMain = itemView.findViewById(R.id.layoutMain);
        }
    }
}
