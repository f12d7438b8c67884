/*
 * Backs a spinner whose rows show a text from one array next to an icon from a parallel array at
 * the same index. Both the closed spinner and its drop-down list use one builder, so the two
 * always look alike.
 */
package com.almetix.file.vault.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.almetix.file.vault.R;

public class SpinnerAdapter extends ArrayAdapter<String>
{
    private Context ctx;
    private String[] contentArray;
    private Integer[] imageArray;


    public SpinnerAdapter(Context context, int textViewResourceId, String[] objects, Integer[] objectsImage)
    {
        // The layout and text view ids are fixed here, so ArrayAdapter's own handling uses the
        // same row layout.
        super(context, R.layout.spinner_value_layout, R.id.spinnerTextView, objects);
        ctx = context;
        contentArray = objects;
        imageArray = objectsImage;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt)
    {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt)
    {
        return getCustomView(pos, cnvtView, prnt);
    }

    /**
     * Inflates a new row on every call instead of reusing convertView. The image array must be at
     * least as long as the text array, or the lookup throws.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mySpinner = inflater.inflate(R.layout.spinner_value_layout, parent, false);

        TextView main_text = (TextView) mySpinner
                .findViewById(R.id.spinnerTextView);
        main_text.setText(contentArray[position]);

        ImageView left_icon = mySpinner.findViewById(R.id.spinnerImages);
        left_icon.setImageResource(imageArray[position]);
        // Only the last entry gets extra bottom margin on its icon. With three entries, that is
        // position 2. The cast requires the icon's parent in the layout to give it
        // TableRow.LayoutParams.
        if (position == contentArray.length - 1){
            TableRow.LayoutParams layoutParams = (TableRow.LayoutParams) left_icon.getLayoutParams();
            layoutParams.bottomMargin = (int) ctx.getResources().getDimension(com.intuit.sdp.R.dimen._16sdp);
            left_icon.setLayoutParams(layoutParams);
        }

        return mySpinner;
    }
}
