/*
 * Feeds an expandable list: group rows come from Item_List in its order, and each group's child
 * rows come from the map entry keyed by that group's title. Both row views reuse a recycled view
 * when one is passed in and otherwise inflate their layout, then set the text. Every title in
 * Item_List must be a key in Items_Rates, or child counting and lookup fail with a
 * NullPointerException.
 */
package models;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.hp.arccalc.R;

import java.util.HashMap;
import java.util.List;

public class Items_Adapter extends BaseExpandableListAdapter
{//using inheritance

    /**
     * Maps each group title to its child strings.
     */
    private HashMap<String, List<String>> Items_Rates;
    /**
     * Sets both the number and the order of groups.
     */
    private List<String> Item_List;
    private Context cntx;

    public Items_Adapter(Context cntx,HashMap<String, List<String>> Items_rates,List<String> Item_List)
    {
        this.cntx = cntx;
        this.Items_Rates = Items_rates;
        this.Item_List = Item_List;
    }

    @Override
    public int getGroupCount()//method overiding
    {
        return Item_List.size();
    }

    @Override
    public int getChildrenCount(int Group_position)
    {
        // Position to title to list, e.g. position 0 with title "Wall" gives its four entries, so
        // four children.
        return Items_Rates.get( Item_List.get(Group_position) ).size();
    }

    @Override
    public Object getGroup(int position)
    {
        return Item_List.get(position) ;
    }

    @Override
    public Object getChild(int parent_position, int child_position)
    {
        return Items_Rates.get( Item_List.get(parent_position) ).get(child_position);
    }

    @Override
    public long getGroupId(int position)
    {
        // Every group gets id 0, and hasStableIds returns false, so ids are not treated as lasting
        // identities.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public View getGroupView(int Parent_position, boolean isExpanded, View convertView, ViewGroup parent)
    {
        String group_title = (String) getGroup(Parent_position);
        // A non-null convertView is a recycled row that already has the layout, so only its text
        // is replaced.
        if(convertView==null)
        {
            LayoutInflater inflate = (LayoutInflater) this.cntx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflate.inflate(R.layout.parent_listview, parent,false);
        }
        TextView parent_txtview = (TextView) convertView.findViewById(R.id.parent_txt);
        // Bold is set on every bind because recycled rows are reused.
        parent_txtview.setTypeface(null, Typeface.BOLD);
        parent_txtview.setText(group_title);


        return convertView;
    }// end of get group view

    @Override
    public View getChildView(int Parent_position, int child_position, boolean LastChild, View convertView, ViewGroup parent)
    {
        String child_title = (String) getChild(Parent_position,child_position);
        if(convertView== null)
        {
            LayoutInflater inflateLayout = (LayoutInflater) this.cntx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflateLayout.inflate(R.layout.child_listview,parent,false);
        }
        TextView child_text = (TextView) convertView.findViewById(R.id.child_txt);

        child_text.setText(child_title);

        return convertView;
    }// end of get child view

    @Override
    public boolean isChildSelectable(int group_position, int childPosition)
    {
        // Returning false makes child rows unselectable, so child clicks are not reported.
        return false;
    }

}
