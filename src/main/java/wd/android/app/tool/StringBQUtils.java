/*
 * Converts between half-width and full-width characters. Printable ASCII 33 to 126 shifts by a
 * fixed 65248 onto its full-width form, the space maps to 12288, and every other character passes
 * through unchanged. Null or empty input returns an empty string.
 */
package wd.android.app.tool;

import android.text.TextUtils;

public class StringBQUtils {

	public static String bj2qj(String text) {  
        //判断字符串是否为空，在做替换  
        if (TextUtils.isEmpty(text)) {  
            return "";  
        }  
        StringBuilder bulider = new StringBuilder(text.length());  
        char[] chars = text.toCharArray();  
        for (int i = 0; i < chars.length; i++) {  
            //由于空格的半角和全角不是简单的关系，所以要进行判断  
            if (chars[i] == ' ') {  
                bulider.append((char) 12288);//如果是空格，用char类型的12288替换  
                continue;  
            } else if (chars[i] >= 33 && chars[i] <= 126) {//如果在ASCII码33和126之间，直接+65248 [全角半角对应的码位的差值可以写作65281-33]  
                    // For example 'A' (65) becomes 65313, its full-width form.
                    bulider.append((char) (chars[i] + 65248));  
                } else {  
                bulider.append(chars[i]);  
            }  
        }  
        return bulider.toString();  
    } 

	   public static String qj2bj(String text){
			//判断字符串是否为空，在做替换
		    if(TextUtils.isEmpty(text)){
		        return "";
		    }
			StringBuilder bulider = new StringBuilder(text.length());
			char[] chars = text.toCharArray();
			for (int i=0;i<text.length();i++){
				// 65281 to 65374 is exactly bj2qj's 33 to 126 shifted, so a round trip restores
				// printable ASCII and spaces.
				if(chars[i]>=65281 && chars[i]<=65374){
					bulider.append((char)(chars[i]-65248));
				}else if(chars[i]==12288){
					bulider.append(' ');
				}else{
					bulider.append(chars[i]);
				}
			}
			return bulider.toString();
}
}
