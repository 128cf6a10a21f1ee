/*
 * Shows a centered, non-cancelable progress dialog for a download, with a bar, a
 * downloaded-of-total size line and a percentage line, each in bold text of a fixed pixel size.
 * setupView fills the views with zero values, and setProcessInfo then takes a map of byte counts
 * and recomputes all three. The MyHandler given to the constructor is kept in a package-private
 * field.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.Map;

import wd.android.framework.BasePresenter;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.MyFormatter;
import wd.android.util.util.MyLog;

@SuppressLint("ValidFragment")
public class SoftUpdateDialog extends MyBaseDialog {

    private String tag = "SoftUpdateDialog";

    private int refreshInterval = 500;

    private ProgressBar progressBar = null;

    MyHandler handler = null;
    private TextView updateText = null;
    private TextView updateText1 = null;
    private TextView percentText = null;

    /**
     * First text for both size lines, used before any progress arrives.
     */
    private String progressText = "0 / 0[kb]";

    public SoftUpdateDialog(MyHandler handler) {
        this.handler = handler;
    }
    
    @Override
    public int displayWindowLocation() {
        return Gravity.CENTER;
    }

    @Override
    public boolean cancelable() {
        return false;
    }

    @Override
    public int getConvertViewId() {
        return R.layout.dialog_fragment_download_soft;
    }

    @Override
    public int getTheme() {
        return MYTHEME3;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return null;
    }

    @Override
    public void setupView(final View convertView, Bundle savedInstanceState) {
        TextView dTitle = (TextView) convertView.findViewById(R.id.d_title);
        dTitle.setText(R.string.soft_update_dialog_title);
        progressBar = (ProgressBar) convertView.findViewById(R.id.update_progress_bar);
        progressBar.setProgress(0);
        
        updateText = (TextView) convertView.findViewById(R.id.text_update);
        updateText.setText(buildStyledText(progressText, R.color.gray_dark_text_color));
        // This gray line is filled but hidden; later updates change only updateText1.
        updateText.setVisibility(View.GONE);
        updateText1 = (TextView) convertView.findViewById(R.id.text_update_1);
        updateText1.setText(buildStyledText(progressText, R.color.default_blue_color));
        
        percentText = (TextView) convertView.findViewById(R.id.text_percent);
        // download_percent_tips is a format string that takes the percentage text, here 0%.
        String percentStr = getActivity().getResources().getString(
                R.string.download_percent_tips, "0%");
        percentText.setText(buildStyledText(percentStr,
                R.color.dialog_fragment_download_soft_title_textcolor));

        getDialog().setOnKeyListener(new SoftUpdateKeyListener(this));
    }

    // Bold text in the given color with a fixed pixel size
    private SpannableString buildStyledText(String text, int fontColor) {
        // px35 is read as whole pixels, and AbsoluteSizeSpan with dip set to false treats the
        // number as pixels.
        float fontSize = getResources().getDimensionPixelSize(R.dimen.px35);
        SpannableString spannable = new SpannableString(text);
        // All three spans cover the whole string from 0 to its length; EXCLUSIVE_EXCLUSIVE keeps a
        // span from growing over text added at either end.
        spannable.setSpan(new AbsoluteSizeSpan((int) fontSize, false), 0,
                text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getActivity()
                .getResources().getColor(fontColor)), 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,
                text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    // Updates the downloaded size, the progress bar and the percentage
    public void setProcessInfo(Map<String, Object> result) {
        // The map must hold Integer values under dldlength and totalLength, since the unboxing
        // casts fail on a missing key or another type; both are read before the activity check.
        int dlength = (Integer) result.get("dldlength");
        int totalLength = (Integer) result.get("totalLength");
        // Skips the update when the dialog has no activity or its activity is finishing, since
        // every string and size below comes from the activity.
        if(getActivity()==null || getActivity().isFinishing()){
            return;
        }
        String updateInfoText = getActivity().getResources().getString(
                R.string.soft_alread_dld,
                MyFormatter.formateFileSize(getActivity(), dlength),
                MyFormatter.formateFileSize(getActivity(), totalLength));

        // Float division keeps the fraction, and the cast drops the decimals: 512 of 2048 gives
        // 0.25, times 100 is 25, while 515 of 2048 gives 25.1, which becomes 25.
        int precent = (int) (((float) dlength / (float) totalLength) * 100);
        MyLog.d(tag + " =========precent===" + precent);

        updateText1.setText(buildStyledText(updateInfoText,
                R.color.default_blue_color));
       
        // The bar takes the same whole percentage as the text line.
        progressBar.setProgress(precent);
        
        String percentStr = getActivity().getResources().getString(
                R.string.download_percent_tips, precent + "%");
        percentText.setText(buildStyledText(percentStr,
                R.color.dialog_fragment_download_soft_title_textcolor));
    }

    @Override
    public void setupData(Bundle savedState) {
    }

}
