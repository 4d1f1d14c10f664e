/*
 * Supplies the category list rows for CategoriesList from a fixed array of 27 titles. Each row
 * inflates rowlayoutsent, shows the title and colours its card by position. Positions serve as the
 * identity of a row, which is why CategoriesList forwards the position itself as the category id.
 */
package com.rallefen.learn.english;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class DataAdapter extends BaseAdapter {
    Context context;

    public DataAdapter(Context context) {
        this.context = context;
    }

    /**
     * Array order defines the ids sent to DetailActivity, so reordering or inserting entries
     * changes which category each row opens.
     */
    String[] button_myaray={"Allah Creations","Vegetable Names","Parts Of Body","Fruits Names","Commons Words"
            ,"Educational Terms","Furniture Name","Animal Names","Trees Names","Flower Names","Birds Names","Diseases Names","Sports Materials","Spices Items","Business & Banking","Religious Terms","Ornaments & Jewlers","Insects","Professions","Fish Names","Dress & Garments","Weather Conditions","Politics","Musical Instruments","Warfare Weapons","Tools Terms","Minerals"};
    int i=0;
    @Override
    public int getCount() {
        return  button_myaray.length;
    }

    /**
     * Returns null and 0; callers work with the position instead of items or ids.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call, and convertView is not reused.
        View rowView = inflater.inflate(R.layout.rowlayoutsent, parent, false);
        TextView txt_sentance_list = rowView.findViewById(R.id.setbuttonlist);
        CardView cv_main=rowView.findViewById(R.id.cv_main);
        txt_sentance_list.setText(button_myaray[position]);
        // Checked from largest divisor down, so the first match wins: 0 and 12 get cadetblue, 10
        // gets yellow, 8 gets green, 9 gets purple, 2 gets dark green, and 1 or 7 fall through to
        // pink.
        if(position % 6 == 0)
            cv_main.setBackgroundColor(ContextCompat.getColor(context, R.color.cadetblue));
        else if(position%5 == 0)
            cv_main.setBackgroundColor(Color.parseColor("#ffc61a"));
        else if(position % 4 == 0)
            cv_main.setBackgroundColor(Color.parseColor("#80ffaa"));
        else if(position % 3 == 0)
            cv_main.setBackgroundColor(Color.parseColor("#b366ff"));
        else if(position % 2 == 0)
            cv_main.setBackgroundColor(Color.parseColor("#00b359"));
        else cv_main.setBackgroundColor(Color.parseColor("#ff4dff"));
        return  rowView;
    }
}
