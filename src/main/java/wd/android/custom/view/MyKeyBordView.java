/*
 * Builds a remote-control keyboard with two grids in one frame: a 3-column T9 pad of twelve keys
 * and a 5-column pad of the 26 letters, plus buttons that show one grid and hide the other. T9
 * number keys that carry letters open a MyPopWindow, and the character picked there comes back as
 * text. The clear and delete keys and the digits 0 and 1 report directly. Key presses from the
 * grids and the popup, and focus changes from every key and button, go to the one
 * OnKeyBordItemClickListener set by setOnKeyBordItemClickListener; each callback does nothing
 * while it is null. Every constructor runs initView, so the grids are filled once per instance.
 */
package wd.android.custom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

public class MyKeyBordView extends FrameLayout{


    /**
     * Parallel with t9Eng: index i is the i-th key added to the three-column T9 grid, so indices
     * 0–2 form the top row and 9–11 the bottom row. Indices 0 to 3 have no letters and use the
     * single-label layout.
     */
    static final String[] t9Num = {"清空","0", "删除", "1", "2", "3", "4","5", "6", "7", "8", "9"};
    /**
     * Entries 4–11 are passed to showPop as the letters placed around the popup's digit.
     */
    static final String[] t9Eng = {"","", "", "", "ABC", "DEF", "GHI","JKL", "MNO", "PQRS", "TUV", "WXYZ"};

	GridLayout keybordview_quanjian_grid;
	GridLayout keybordview_t9_grid;
    private Button keybordview_quanjian;
    private Button keybordview_shoudong;
    Button keybordview_t9;
    /**
     * Added in order to the 5-column grid, so the 26 letters fill five full rows and put one key
     * on a sixth.
     */
    private static final String[] allEng = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M","N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

    /**
     * One popup, created at the end of initView and reused for every T9 letter key; the key
     * listeners only reach it after construction has finished.
     */
    MyPopWindow myPopwindow;
    /**
     * May be null; each use checks it first.
     */
    OnKeyBordItemClickListener mListener;

    @SuppressLint("NewApi")
    public MyKeyBordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);

    }

    public MyKeyBordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }
	public MyKeyBordView(Context context, AttributeSet attrs) {
		super(context, attrs);
        initView(context);
	}
	
	public MyKeyBordView(final Context context) {
		super(context);
        initView(context);
	}

	/**
	 * Inflates one item per t9Num entry, labels it, attaches key and focus handling and appends it
	 * to t9_grid, so the grid's column count decides the layout. Each listener captures its own
	 * position to decide what a press means.
	 */
	@SuppressLint("NewApi")
	public void iniT9(GridLayout t9_grid, final Context context) {
        for (int i = 0; i < t9Num.length; i++) {
            final int position = i;
            View inflate = View.inflate(context, R.layout.activity_search_t9_item, null);
            TextView tv = (TextView) inflate.findViewById(R.id.acivity_search_t9_tv);
            TextView tvq = (TextView) inflate.findViewById(R.id.item_t9_tv1);
            final TextView tve = (TextView) inflate.findViewById(R.id.item_t9_tv2);
            RelativeLayout item_t9_rl = (RelativeLayout) inflate.findViewById(R.id.item_t9_rl);

            // From index 4 the item shows the digit with its letters, e.g. index 4 shows "2" with
            // "ABC".
            if(i < 4){
                tv.setText(t9Num[i]);
            } else {

                tvq.setText(t9Num[i]);
                tve.setText(t9Eng[i]);
            }

            final int[] location = new int[2];
            item_t9_rl.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only DPAD_CENTER or ENTER with ACTION_DOWN counts as a press, so the key-up
                    // of the same press does nothing. Index 0 calls onDeleteAll and index 2 calls
                    // onDeleteLast.
                    if (position == 0) {
                        if ((keyCode ==KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                                && event.getAction() == KeyEvent.ACTION_DOWN){
                            if (mListener != null){
                                mListener.onDeleteAll();
                            }
                        }
                    } else if (position == 2) {
                        if ((keyCode ==KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                                && event.getAction() == KeyEvent.ACTION_DOWN){
                            if (mListener != null){
                                mListener.onDeleteLast();
                            }
                        }
                    } else if(position == 1 || position == 3){
                        if ((keyCode ==KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                                && event.getAction() == KeyEvent.ACTION_DOWN){
                            // The text sent is the digit on the key: index 1 gives (1 - 1) = "0"
                            // and index 3 gives (3 - 2) = "1".
                            if (position == 1){
                                if (mListener != null){
                                    mListener.onItemClick((position - 1) + "");
                                }
                            } else {
                                if (mListener != null){
                                    mListener.onItemClick((position - 2) + "");
                                }
                            }

                        }
                    } else {
                        // Keys 4–11 send nothing themselves: a press opens the popup on this key,
                        // and the character picked there reaches onItemClick through the popup
                        // listener set in initView.
                        if ((keyCode ==KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                                && event.getAction() == KeyEvent.ACTION_DOWN){
                            v.getLocationOnScreen(location);

                            myPopwindow.showPop(v, - v.getWidth() / 2, - v.getHeight() / 2, t9Num[position], t9Eng[position]);

                        }

                        //最下一行按向下键时焦点移到T9切换按钮
                        if (keyCode ==KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN
                                && (position <= 11 && position >= 9)){
                            // Indices 9, 10 and 11 are the bottom row of the three-column grid;
                            // returning true consumes the key, so the default focus search does
                            // not also move focus.
                            keybordview_t9.requestFocus();
                            return true;
                        }
                    }
                    // All other keys, handled presses included, return false and are left to
                    // default handling such as arrow-key focus movement.
                    return false;
                }
            });

            // Keys in both grids and the three mode buttons report focus to the same
            // onFocusChange, so the listener has to tell them apart by the view.
            item_t9_rl.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (mListener != null) {
                        mListener.onFocusChange(v, hasFocus);
                    }
                }
            });

            t9_grid.addView(inflate);
        }
    }


    /**
     * Adds one item_all button per letter to the given grid; a click sends the button's own text,
     * e.g. "A".
     */
    @SuppressLint("NewApi")
    public void initAll(GridLayout tab_3_all_ck, final Context context) {
        for (int i = 0; i < allEng.length; i++) {
            View inflate = View.inflate(context, R.layout.item_all, null);
            final Button all_bt = (Button) inflate.findViewById(R.id.all_bt);

            all_bt.setText(allEng[i]);
            all_bt.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (mListener != null){
                        mListener.onItemClick(all_bt.getText().toString());
                    }

                }
            });

            all_bt.setOnFocusChangeListener(new OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (mListener != null){
                        mListener.onFocusChange(v, hasFocus);
                    }

                }
            });
            tab_3_all_ck.addView(inflate);
        }
    }


    @SuppressLint("NewApi")
    public void initView(final Context context) {
        // Passing this as root attaches keybord_view directly under this frame, so the lookups
        // below search its children.
        View view = View.inflate(context, R.layout.keybord_view, this);

        keybordview_t9_grid = (GridLayout) view.findViewById(R.id.keybordview_t9_grid);
        keybordview_quanjian_grid = (GridLayout) view.findViewById(R.id.keybordview_quanjian_grid);
		// Three columns give the T9 grid four rows of three keys.
		keybordview_t9_grid.setColumnCount(3);
		keybordview_quanjian_grid.setColumnCount(5);
        keybordview_quanjian = (Button) view.findViewById(R.id.keybordview_quanjian);
        keybordview_t9 = (Button) view.findViewById(R.id.keybordview_t9);
        keybordview_shoudong = (Button) view.findViewById(R.id.keybordview_shoudong);

        iniT9(keybordview_t9_grid, context);
        initAll(keybordview_quanjian_grid, context);

        // Switching uses INVISIBLE rather than GONE, so the hidden grid keeps its space and the
        // frame's size stays the same in both modes.
        keybordview_quanjian.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
				keybordview_t9_grid.setVisibility(View.INVISIBLE);
				keybordview_quanjian_grid.setVisibility(View.VISIBLE);
            }
        });
        keybordview_t9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
				keybordview_quanjian_grid.setVisibility(View.INVISIBLE);
				keybordview_t9_grid.setVisibility(View.VISIBLE);
            }
        });


        keybordview_quanjian.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mListener != null){
                    mListener.onFocusChange(v, hasFocus);
                }
            }
        });

        keybordview_t9.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mListener != null){
                    mListener.onFocusChange(v, hasFocus);
                }
            }
        });

        keybordview_shoudong.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mListener != null){
                    mListener.onFocusChange(v, hasFocus);
                }
            }
        });


        // Focusable so the popup window takes D-pad events while shown; the popup dismisses itself
        // before reporting the chosen key.
        myPopwindow = new MyPopWindow(context);
        myPopwindow.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        myPopwindow.setFocusable(true);
        myPopwindow.setBackgroundDrawable(new BitmapDrawable());
        // A character picked in the popup reaches the keyboard listener as onItemClick, the same
        // call the letter grid and the digit keys use, so the host sees one text stream from both
        // modes.
        myPopwindow.setOnMyKeyListener(new MyPopWindow.OnMyKeyListener() {
            @Override
            public void onKey(String key) {
                if (mListener != null){
                    mListener.onItemClick(key);
                }
            }
        });
    }

    /**
     * Callbacks the host implements; onDeleteAll and onDeleteLast come only from T9 keys 0 and 2.
     */
    public interface OnKeyBordItemClickListener{
        //点击事件
        public void onItemClick(String value);
        //焦点回调
        public void onFocusChange(View view, boolean hasFocus);
        public void onDeleteAll();
        public void onDeleteLast();
    }

    public void setOnKeyBordItemClickListener(OnKeyBordItemClickListener listener){
        this.mListener = listener;
    }

}
