/*
 * Runnable that shrinks a grid title TextView to one line when its text takes fewer than two
 * lines; whether that applies depends on how many items the grid has and on the item's position.
 */
package wd.android.app.ui.card;

import android.widget.TextView;

import java.util.List;

class TemplateType2CardLineAdjuster implements Runnable {
    final TemplateType2Card card;
    final TextView lineView;
    final List items;
    final int position;
    TemplateType2CardLineAdjuster(TemplateType2Card card, TextView lineView,List items,int position){
        this.card = card;
        this.lineView = lineView;
        this.items = items;
        this.position = position;
    }
    @Override
    public void run() {
                    // getLineCount reflects laid-out text, so it is read when the task runs and
                    // not when the task is built.
                    int lines = lineView.getLineCount();
                    int size = items.size();
                    // Use a single line when the title fits, depending on item count and position
                    if(size <= 4) {
                        if(lines<2){
                            lineView.setLines(1);
                        }
                    }
                    // The bands overlap at sizes 4 and 8; with 6 items only positions 4 and 5 can
                    // shrink.
                    if (size >= 4 && size <= 8) {
                        if (position >= 4) {
                            if(lines<2){
                                lineView.setLines(1);
                            }
                        }
                    }
                    // With 10 items only positions 8 and 9 qualify. With exactly 8 items no
                    // position reaches 8, so only the middle check applies, to positions 4 to 7.
                    if(size>=8){
                        if(position>=8){
                            if(lines<2){
                                lineView.setLines(1);
                            }
                        }

                    }
    }
}
