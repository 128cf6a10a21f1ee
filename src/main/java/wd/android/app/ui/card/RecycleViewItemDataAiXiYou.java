/*
 * Adapts an AxiyouVideoBean carried by a RecycleViewItemData to IRecycleViewItemDataAdapter,
 * answering each per-position query from the bean's data list. Each position lookup first checks
 * for a missing bean, a missing list or an out-of-range index, and returns an empty string, false
 * or null in that case. The check flags live on the data items themselves, so setCheck and
 * getCheckPosition write and read state held in the bean.
 */
package wd.android.app.ui.card;

import java.util.List;

import wd.android.app.bean.AxiyouVideoBean;
import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.util.util.ObjectUtil;

public class RecycleViewItemDataAiXiYou implements IRecycleViewItemDataAdapter {
    private String cardTitle;
    private AxiyouVideoBean videoBean;
    /**
     * The item count is captured once at construction, so unlike the other getters it does not
     * follow later changes to the list.
     */
    private int count;

    public RecycleViewItemDataAiXiYou(RecycleViewItemData item){
        cardTitle = item.getCardTitle();
        // Any other bean type leaves videoBean null and count 0, so every getter falls back to its
        // default.
        if(item.getBean() != null
                && item.getBean() instanceof AxiyouVideoBean){
            videoBean = (AxiyouVideoBean) item.getBean();
            count = videoBean.getData() == null ? 0 : videoBean.getData().size();
        }
    }

    @Override
    public String getCardTitle() {
        return cardTitle;
    }

    @Override
    public int getCheckPosition() {
        // Scans all items without stopping, so if several are checked the last one wins. Returns
        // -1 when none is checked or there is no data.
        int position = -1;
        if(videoBean != null && videoBean.getData() != null){
            for(int i = 0; i < videoBean.getData().size(); i++){
                boolean check = videoBean.getData().get(i).isCheck();
                if(check)
                    position = i;
            }
        }
        return position;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public String getImgUrl(int position) {
        if(videoBean != null && videoBean.getData() != null
                && position >= 0
                && position < videoBean.getData().size()){
            return videoBean.getData().get(position).getThumbpath();
        }
        return "";
    }

    @Override
    public String getItemTitle(int position) {
        if(videoBean != null && videoBean.getData() != null
                && position >= 0
                && position < videoBean.getData().size()){
            return videoBean.getData().get(position).getTitle();
        }
        return "";
    }

    @Override
    public List getList() {
        if(videoBean != null && videoBean.getData() != null){
            return videoBean.getData();
        }
        return ObjectUtil.newArrayList();
    }

    @Override
    public PlayVideoInfo getPlayVideoInfo(int position) {
        if(videoBean != null && videoBean.getData() != null
                && position >= 0
                && position < videoBean.getData().size()){
            AxiyouVideoDataBean item = videoBean.getData().get(position);
            PlayVideoInfo playVideoInfo = new PlayVideoInfo();
            playVideoInfo.setTitle(item.getTitle());
            playVideoInfo.setVodId(item.getPlayid());
            return playVideoInfo;
        }
        return null;
    }

    @Override
    public String getShareUrl(int position) {
        if(videoBean != null && videoBean.getData() != null
                && position >= 0
                && position < videoBean.getData().size()){
            return videoBean.getData().get(position).getPlayswf();
        }
        return "";
    }

    @Override
    public String getVideoNameType(int position) {
        // This source has no type name, so the result is empty for every position.
        return "";
    }

    @Override
    public String getVodId(int position) {
        if(videoBean != null && videoBean.getData() != null
                && position >= 0
                && position < videoBean.getData().size()){
            return videoBean.getData().get(position).getPlayid();
        }
        return "";
    }

    @Override
    public boolean isCheck(int position) {
        if(videoBean != null && videoBean.getData() != null
                && position >= 0
                && position < videoBean.getData().size()){
            return videoBean.getData().get(position).isCheck();
        }
        return false;
    }

    @Override
    public void setCheck(int position) {
        if(videoBean != null && videoBean.getData() != null){
            for(int i = 0; i < videoBean.getData().size(); i++){
                videoBean.getData().get(i).setCheck(i == position);
            }
        }
    }
}
