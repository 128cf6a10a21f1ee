/*
 * Looks up the child views of one RecyclerView item by id and caches them, so repeated binds do
 * not search the view tree again. The typed getters and the chainable setters all go through
 * findViewById, which fills the cache the first time an id is asked for.
 */
package wd.android.app.ui.card;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class MyRecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id. A lookup that finds nothing stores null, and null counts as a miss, so a
     * missing id is searched again on every call.
     */
    private SparseArray<View> viewCache = new SparseArray<>();

    public MyRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T findViewById(int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        // The cast is unchecked, so a wrong target type fails with ClassCastException where the
        // caller assigns the result, not here.
        return (T) view;
    }

    public Button getButton(int viewId) {
        return (Button) getView(viewId);
    }

    public EditText getEditText(int viewId) {
        return (EditText) getView(viewId);
    }

    public ImageButton getImageButton(int viewId) {
        return (ImageButton) getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    public View getView(int viewId) {
        return findViewById(viewId);
    }

    /**
     * Each setter returns this so calls can be chained. An id that is not in the item view gives
     * NullPointerException.
     */
    public MyRecyclerViewHolder setBackground(int viewId, int resId) {
        View view = findViewById(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public MyRecyclerViewHolder setClickListener(int viewId, View.OnClickListener listener) {
        View view = findViewById(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public MyRecyclerViewHolder setText(int viewId, String text) {
        TextView view = findViewById(viewId);
        view.setText(text);
        return this;
    }
}
