/*
 * Serializable wrapper whose only content is one LiyueaoyunDataBean, read and written through
 * getData and setData.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class LiyueaoyunBean implements Serializable
{
    LiyueaoyunDataBean data;
    
    public LiyueaoyunDataBean getData()
    {
        return data;
    }
    
    public void setData(LiyueaoyunDataBean data)
    {
        this.data = data;
    }
}
