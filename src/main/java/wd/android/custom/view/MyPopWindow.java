/*
 * A popup for picking one character of a T9 key with the D-pad: the digit sits in the centre and
 * up to four letters sit left, above, right and below. showPop anchors it to a key and fills the
 * labels. The key listener on the content view dismisses the popup on the first arrow or centre
 * press and reports that direction's label to the OnMyKeyListener. The labels are the state shared
 * by showPop and the listener, so a press reports whatever the last showPop wrote.
 */
package wd.android.custom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.solnemex.R;

public class MyPopWindow extends PopupWindow {


    private Context mContext;
    OnMyKeyListener mListener;
    TextView center;
    TextView left;
    TextView up;
    TextView down;
    TextView right;

    /**
     * Takes its context from the given view, then initView replaces that content view with
     * pop_view.
     */
    public MyPopWindow(View contentView, int width,
                       int height) {
        super(contentView, width, height);
        this.mContext = contentView.getContext();
        initView(mContext);
    }

    public MyPopWindow(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    /**
     * Inflates with mContext rather than the argument, so mContext must be assigned before this
     * runs, as both constructors do.
     */
    public void initView(Context context){
        View view = View.inflate(mContext, R.layout.pop_view, null);

        center = (TextView) view.findViewById(R.id.t9_center);
        left = (TextView) view.findViewById(R.id.t9_left);
        up = (TextView) view.findViewById(R.id.t9_up);
        right = (TextView) view.findViewById(R.id.t9_right);
        down = (TextView) view.findViewById(R.id.t9_bottom);

        center.requestFocus();
        setContentView(view);

        view.setOnKeyListener(new OnKeyListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Each direction fires on ACTION_DOWN only, and dismiss runs before the callback.
                // A cleared label is still reported, as an empty string.
                if (keyCode ==KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN){
                    dismiss();
                    if (mListener != null){
                        mListener.onKey(up.getText().toString());
                    }
                }

                if (keyCode ==KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN){
                    dismiss();
                    if (mListener != null){
                        mListener.onKey(down.getText().toString());
                    }
                }

                if (keyCode ==KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN){
                    dismiss();
                    if (mListener != null){
                        mListener.onKey(left.getText().toString());
                    }
                }

                if (keyCode ==KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN){
                    dismiss();
                    if (mListener != null){
                        mListener.onKey(right.getText().toString());
                    }
                }
                // Centre or Enter reports the digit itself, e.g. "5" when opened from the 5 key.
                if ((keyCode ==KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN ){
                    dismiss();
                    if (mListener != null){
                        mListener.onKey(center.getText().toString());
                    }
                }

                // Returns false even after handling, so the event still goes on to default
                // handling.
                return false;
            }
        });
    }

    /**
     * Replaces any earlier listener; with none set, a press still dismisses the popup.
     */
    public void setOnMyKeyListener(OnMyKeyListener listener){
        this.mListener = listener;
    }

    /**
     * 在锚点下方弹出九宫格选择框，中间显示数字，四周显示字母
     *
     * @param anchor 锚点
     * @param xoff   未使用
     * @param yoff   未使用
     * @param num    中间显示的数字
     * @param alpa   四周显示的字母
     */
    public void showPop(View anchor, int xoff, int yoff, String num, String alpa){

        showAsDropDown(anchor, -80, -160);

        center.setText(num);
        center.requestFocus();
        Log.d("lsz", "showPop");

        // Non-empty alpa needs at least 3 characters, or subSequence throws. For "PQRS": left P,
        // up Q, right R, down S. An empty alpa clears the labels.
        if(!TextUtils.isEmpty(alpa)){
            left.setText(alpa.subSequence(0,1));
            up.setText(alpa.subSequence(1,2));
            right.setText(alpa.subSequence(2,3));
            // Only a fourth character goes below: "WXYZ" puts Z there, while "ABC" hides and
            // clears the bottom label, so DPAD_DOWN then reports "".
            if (alpa.length() > 3){
                down.setVisibility(View.VISIBLE);
                down.setText(alpa.subSequence(alpa.length()-1, alpa.length()));
            } else {
                down.setVisibility(View.INVISIBLE);
                down.setText("");
            }
        } else {
            left.setText("");
            up.setText("");
            right.setText("");
            down.setVisibility(View.INVISIBLE);
            down.setText("");
        }

    }

    /**
     * Receives the label text of the chosen direction, which may be empty.
     */
    public interface OnMyKeyListener{
        public void onKey(String key);
    }

}
