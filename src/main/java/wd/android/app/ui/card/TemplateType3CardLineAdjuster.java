/*
 * Runnable that sets a grid title TextView to one line when it wraps to fewer than two lines. This
 * applies to every item in grids of up to four, and to positions 4 onward in grids of five to
 * eight.
 */
package wd.android.app.ui.card;

import android.widget.TextView;

import java.util.List;

class TemplateType3CardLineAdjuster implements Runnable {
    final TemplateType3Card card;
    final TextView lineView;
    final List items;
    final int position;
    TemplateType3CardLineAdjuster(TemplateType3Card card, TextView lineView,List items,int position){
        this.card = card;
        this.lineView = lineView;
        this.items = items;
        this.position = position;
    }
    @Override
    public void run() {
        // Line count is meaningful only after layout, which is why the check runs as a task.
        int lines = lineView.getLineCount();
        int size = items.size();
        // Use a single line when the title fits, depending on item count and position
        if(size <= 4) {
            if(lines<2){
                lineView.setLines(1);
            }
        } else if (size <= 8) {
            if (position >= 4) {
                if(lines<2){
                    lineView.setLines(1);
                }
            }
        }
    }
}
