/*
 * Runnable that sets a title TextView to a single line when its text fills fewer than two lines
 * and the item list has at most four entries; with larger lists the view is left unchanged.
 */
package wd.android.app.ui.card;

import android.widget.TextView;

import java.util.List;

class TemplateType4CardLineAdjuster implements Runnable {
    final TemplateType4Card card;
    final TextView lineView;
    final List items;
    TemplateType4CardLineAdjuster(TemplateType4Card card, TextView lineView,List items){
        this.card = card;
        this.lineView = lineView;
        this.items = items;
    }
    @Override
    public void run() {
        int lines = lineView.getLineCount();
        int size = items.size();
        // Use a single line when the title fits and there are few items
        if(size <= 4) {
            if(lines<2){
                lineView.setLines(1);
            }
        }
    }
}
