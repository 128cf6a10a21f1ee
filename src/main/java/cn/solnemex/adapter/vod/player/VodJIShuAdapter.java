/*
 * Renders an episode picker in which each grid button shows position + 1 through the dijiji format
 * string. The button at pointer gets the selected background and text colour, and the others get
 * the normal style. Rows are recycled through a tagged ViewHolder.
 */
package cn.solnemex.adapter.vod.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;

public class VodJIShuAdapter extends MyBaseAdapter {

    private Context mContext;
    /**
     * Defaults to 0, so the first episode appears selected until setPointer is called.
     */
    private int pointer;

    public VodJIShuAdapter(Context c) {
        mContext = c;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.gridview_jishu_item, null);
            holder.btnJuji = (Button) convertView.findViewById(R.id.btnJuji);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The number is one-based: position 0 becomes "1" inserted into the dijiji format.
        holder.btnJuji.setText(String.format(mContext.getResources().getString(
                R.string.dijiji), String.valueOf(position + 1)));

        // Each branch sets both background and text colour because a recycled button may carry the
        // selected style from another position.
        if (position == pointer) {
            holder.btnJuji.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.xuanji_p));
            holder.btnJuji.setTextColor(mContext.getResources().getColor(R.color.text_selected));
        } else {
            holder.btnJuji.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.xuanji_n));
            holder.btnJuji.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        return convertView;
    }

    static class ViewHolder {
        Button btnJuji;
    }

    public void setPointer(int i) {
        pointer = i;
    }

}
