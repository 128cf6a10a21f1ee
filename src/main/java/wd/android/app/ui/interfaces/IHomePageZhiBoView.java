/*
 * Declares calls that show TabChannels sub tabs and toggle a loading hint.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.TabChannels;
import wd.android.app.ui.card.ResultCard;

public interface IHomePageZhiBoView {
    public void dispSubTab(List<TabChannels> tabChannelsList, boolean isNeedHide);
    public void dispLoadingHint();
    public void hideLoadingHint();
    /**
     * dispNoResult is overloaded: this form takes an error code string and the next form takes a
     * ResultCard.ResultType.
     */
    public void dispNoResult(String error_code);
    public void dispNoResult(ResultCard.ResultType resultType);

}
